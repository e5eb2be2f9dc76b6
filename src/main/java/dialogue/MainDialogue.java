/*
 * Stores dialogue text as public constant arrays that are read by index. Each array holds the
 * English line at index 0 and its Russian counterpart at index 1, so a caller picks the language
 * by choosing the index. Every array must therefore keep exactly two entries in that order; with
 * one entry, a lookup at index 1 would throw, and with the entries swapped the wrong language
 * would appear. Blank lines split the constants into topic groups: cat sounds, lab cleanup, elixir
 * side effects, cold, the mandrake lure and the coming convention.
 */
package dialogue;

/**
 * Declared abstract with only static members, so it cannot be created with new; the arrays are
 * reached through the class name.
 */
public abstract class MainDialogue {
    /**
     * Each punctuation or letter-case variant of the cat sound is its own constant and no
     * formatting is applied, so the text shown is exactly the literal stored here.
     */
    public static final String[] meowShort = new String[] {"Meow", "Мяу"};
    public static final String[] meowPause = new String[] {"Meow...", "Мяу..."};
    public static final String[] meowQuestion = new String[] {"Meow?", "Мяу?"};
    public static final String[] meowExclaim = new String[] {"Meow!", "Мяу!"};
    /**
     * The two entries differ in shape: index 0 adds a second line after the newline, while index 1
     * is a single word, so line count and length depend on the chosen language.
     */
    public static final String[] meowUpdateNote = new String[] {"Meow\n*with every update*", "Мяу"};
    public static final String[] meowUpper = new String[] {"MEOW", "МЯУ"};
    public static final String[] meowDouble = new String[] {"Meow meow", "Мяу мяу"};

    /**
     * Lines about cleaning the lab and finding beetles; the arrays hold only text, and nothing
     * here records who speaks each line or in what order.
     */
    public static final String[] labForgotten = new String[] {"We completely forgot about the laboratory while we were engaged in saving the world!", "Совсем забыли про лабораторию, пока занимались спасением мира!"};
    public static final String[] dustTidy = new String[] {"How much dust has accumulated, then tidy up and tidy up!", "Как много пыли скопилось, тут прибираться и прибираться!"};
    public static final String[] beetlesWoundUp = new String[] {"And this is what ... Ahhh! Beetles wound up!", "А это еще что такое... Ааааа! Жуки завелись!"};
    public static final String[] josephExclaim = new String[] {"Joseph!", "Джозеф!"};
    public static final String[] throwAwayFood = new String[] {"I once again asking you to throw away leftover food!", "Сколько раз можно просить тебя выбрасывать за собой остатки еды!"};
    public static final String[] notMeCleanup = new String[] {"What do you mean and you clean up after me? No need to slander me!", "Что значит ты и за мной прибираешься? Не надо на меня наговаривать!"};
    public static final String[] stopBlaming = new String[] {"Alright, stop looking for the guilty, we are all not without sin...", "Ладно, хватит искать виновных, мы все не без греха..."};
    /**
     * Both slots hold the same three dots, so either language index gives identical output.
     */
    public static final String[] ellipsis = new String[] {"...", "..."};

    /**
     * In elixirsEaten, both languages end the sentence with a colon, so it reads as unfinished
     * when shown without a following line.
     */
    public static final String[] josephBugsGrowing = new String[] {"Joseph, just look at this, more and more bugs every hour!", "Джозеф, ты только посмотри на это, жуков с каждым часом все больше и больше!"};
    public static final String[] moreSeriousMethods = new String[] {"We need to move on to more serious methods, but what...", "Нужно перейти к более серьезным методам, но каким..."};
    public static final String[] burnLab = new String[] {"How about burn down this lab and build a new one?", "Как насчет сжечь дотла эту лабораторию и построить новую?"};
    /**
     * The English text here and in twoNightsAwake uses a typographic apostrophe rather than the
     * ASCII one, so an exact string comparison against an ASCII spelling will not match.
     */
    public static final String[] cantAfford = new String[] {"You're right, we can’t afford it...", "Ты прав, нам это не по карману..."};
    public static final String[] elixirsEaten = new String[] {"Surprisingly, some beetles ate my alchemical elixirs, and this led to interesting consequences:", "Удивительно, некоторые жуки наелись моих алхимических эликсиров, и это привело к интересным последствиям:"};
    public static final String[] beetlesSurvived = new String[] {"In addition to the fact that they survived, some increased in size and began to multiply rapidly!", "Помимо того, что они выжили, некоторые увеличились в размерах и начали плодиться на глазах!"};
    public static final String[] beetlesIce = new String[] {"And other bugs are even able to create ice!", "А другие жуки даже способны создавать лед!"};
    public static final String[] miraclesPity = new String[] {"Truly, miracles! It is a pity that I do not know what exactly they ate for this ...", "Воистину, чудеса! Жаль что я не знаю, что именно они съели для этого..."};

    /**
     * Lines about the cold that the ice-making beetles bring and its effect on the elixirs.
     */
    public static final String[] scientificWork = new String[] {"I could write an excellent scientific work if I knew what was going on here...", "Я мог бы написать прекрасную научную работу, знай бы что происходит..."};
    public static final String[] gettingCold = new String[] {"Brrrrr ... It's getting really cold here!", "Б-р-р-р-р... Здесь становится действительно холодно!"};
    public static final String[] elixirsFrozen = new String[] {"These bugs froze half of my elixirs!", "Эти жуки заморозили половину моих эликсиров!"};
    public static final String[] temperatureEffect = new String[] {"It is worth noting that a change in temperature affects them in an unexpected way:", "Стоит заметить, что изменение температуры на них влияет неожиданным образом:"};
    public static final String[] insomniaPotion = new String[] {"For example, my insomnia potion led directly to the opposite effect...", "Например, мое зелье от бессонницы привело прямо к противоположному эффекту..."};
    public static final String[] twoNightsAwake = new String[] {"And I haven’t been sleeping for two nights, driving these bugs away!", "И я уже две ночи не сплю, выгоняя этих жуков прочь!"};
    /**
     * Both languages contain two newline escapes, so the line renders as three lines with a stage
     * direction between asterisks in the middle; the spacing inside the asterisks differs between
     * the languages.
     */
    public static final String[] strengthYawn = new String[] {"So, Joseph, I am full of strength and...\n* yawns *\nEnergy...", "Так что, Джозеф, я полон сил и...\n*зевает*\nЭнергии..."};

    /**
     * Lines about using mandrake root concentrate to lure the beetles away, followed by praise and
     * progress remarks.
     */
    public static final String[] josephIdea = new String[] {"Joseph, I have an idea!", "Джозеф, у меня есть идея!"};
    public static final String[] mandrakeRoots = new String[] {"They seem to be most attracted to the roots of mandrake!", "Кажется, их больше всего привлекают корни мандрагоры!"};
    public static final String[] lureAway = new String[] {"With their help, we can lure these bugs away from here!", "С их помощью мы сможем выманить этих жуков подальше отсюда!"};
    public static final String[] concentrateRoots = new String[] {"You just need to create a concentrate from the roots!", "Нужно всего-лишь создать из корней концентрат!"};
    public static final String[] genius = new String[] {"What a genius I am!", "Какой же я гений!"};
    public static final String[] giantBugsEat = new String[] {"The main thing is that these giant bugs do not eat me in the process...", "Главное, чтобы эти гигантские жуки не сожрали меня в процессе..."};
    public static final String[] greatJob = new String[] {"Great job, Joseph!", "Отличная работа, Джозеф!"};
    public static final String[] leftALittle = new String[] {"Left just a little bit!", "Осталось совсем чуть-чуть!"};

    /**
     * Lines about missing routine work and the approaching alchemical convention.
     */
    public static final String[] missingRoutine = new String[] {"How am I missing the usual routine!", "Как же мне не хватает привычной рутины!"};
    public static final String[] noTimePortals = new String[] {"With all these portals, the plague and the bugs there is absolutely no time to work!", "Со всеми этими порталами, чумой и жуками совершенно нет времени работать!"};
    public static final String[] conventionApproaching = new String[] {"But the annual alchemical convention is approaching, and I have absolutely nothing to brag about!", "А ведь близится ежегодная алхимическая конвенция, и у меня совсем нечем похвастаться на ней!"};
    public static final String[] getReadyWork = new String[] {"So, Joseph, get ready for hard work and new discoveries!", "Так что, Джозеф, готовься к кропотливой работе и новым открытиям!"};
}
