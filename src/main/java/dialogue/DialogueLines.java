/*
 * Holds the story's dialogue as paired translations, one two-element String array per line of
 * speech, with English at index 0 and Russian at index 1. A caller picks the language by indexing,
 * for example DialogueLines.inventionReady[1] yields the Russian sentence. There are no methods or
 * instance state, so the only shared state is these static arrays, built once when the class is
 * initialized and then read by whatever code displays them. Every array here has exactly two
 * entries, so index 2 or higher throws ArrayIndexOutOfBoundsException.
 */
package dialogue;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and serves only as a
 * namespace for the static arrays.
 */
public abstract class DialogueLines {

    /**
     * Shows the layout every field follows: element 0 is the English text, element 1 its Russian
     * counterpart. A new line must keep that order, or the language switch shows the wrong text
     * for that line alone.
     */
    public static final String[] inventionReady = {
            "My new invention is almost ready!",
            "Мое новое изобретение практически готово!"
    };

    /**
     * The final modifier fixes only the array reference, not its elements, so assigning to
     * mustHurry[0] anywhere would change the text for every later reader of this field.
     */
    public static final String[] mustHurry = {
            "I must hurry with its completion before I return...",
            "Надо поспешить с его завершением, пока я не вернулся..."
    };

    public static final String[] selfFromParallelPast = {
            "Myself, but not this one - another self from parallel past!",
            "Я, но не я, а я из параллельного прошлого!"
    };

    public static final String[] testPrototype = {
            "How complicated it was! We must test the prototype of the invention...",
            "Как все усложнилось! Надо испытать прототип изобретения..."
    };

    /**
     * The spoken name appears inside both strings rather than being supplied separately, so
     * changing it means editing both elements.
     */
    public static final String[] josephInLab = {
            "Joseph, are you playing in the lab again?",
            "Джозеф, ты опять в лаборатории играешься?"
    };

    public static final String[] ohNoItsMeAgain = {
            "Oh no, it's me again ...",
            "Ох, нет, это снова я..."
    };

    public static final String[] remainingPortals = {
            "Didn't you go on a journey around the world to destroy the remaining portals?",
            "Разве ты не отправился в путешествие по миру чтобы уничтожить оставшиеся порталы?"
    };

    public static final String[] needTimeToPrepare = {
            "I need a little time to prepare. And some of your reagents.",
            "Мне нужно немного времени на подготовку. И немного твоих реагентов."
    };

    /**
     * Identical in content to hehehe2, but each initializer builds its own array, so hehehe ==
     * hehehe2 is false while Arrays.equals(hehehe, hehehe2) is true. Keep them separate if code
     * tells repeated lines apart by field.
     */
    public static final String[] hehehe = {
            "Hehehe...",
            "Хехехе..."
    };

    public static final String[] ahemOkay = {
            "Ahem, okay.",
            "Кхм, ну хорошо."
    };

    public static final String[] strangeSinisterLaugh = {
            "What was that strange sinister laugh?",
            "Что это был за странный зловещий смех?"
    };

    public static final String[] greenSlimeEverywhere = {
            "And why is there strange green slime everywhere in the lab?",
            "И почему в лаборатории всюду странная зеленая жижа?"
    };

    public static final String[] tidyUp = {
            "I don’t even want to know what it is ... I have to tidy up!",
            "Даже не хочу знать, что это... Надо прибраться!"
    };

    public static final String[] flyAgaricCardamom = {
            "Need a little fly agaric, a pinch of cardamom...",
            "Нужно немного мухоморов, щепотка кардамона..."
    };

    public static final String[] bankruptLaboratory = {
            "You will bankrupt my entire laboratory with your preparations!",
            "Ты своими сборами обанкротишь всю мою лабораторию!"
    };

    public static final String[] notGreedy = {
            "Do not be greedy! Nevertheless, I am going on an important and dangerous task!",
            "Не жадничай! Все же я отправляюсь на важное и опасное задание!"
    };

    /**
     * Same strings as hehehe, kept as a separate field so each occurrence in the script has its
     * own reference.
     */
    public static final String[] hehehe2 = {
            "Hehehe...",
            "Хехехе..."
    };

    public static final String[] constantlyLaughing = {
            "Why are you constantly sinisterly laughing? As if you were planning something bad.",
            "Почему ты постоянно зловеще смеешься? Словно что-то нехорошее задумал."
    };

    public static final String[] outLoudJoke = {
            "Oh, am I out loud? Nothing special, I remembered a joke...",
            "Ой, разве я вслух? Да ничего особенного, шутку вспомнил..."
    };

    public static final String[] slimeSmearedAgain = {
            "Again, green slime is smeared throughout the lab! Every day I clean it!",
            "Снова зеленая жижа размазана по всей лаборатории! Каждый день её убираю!"
    };

    public static final String[] whoseHands = {
            "Do you know whose hands it is?",
            "Не знаешь, чьих это рук дело?"
    };

    /**
     * Like tidyUp, the English element uses a typographic apostrophe, which matters for any exact
     * string comparison or search.
     */
    public static final String[] dontKnowAboutIt = {
            "I don’t know, I have nothing to do with it! Of course!",
            "Не знаю, я тут ни при чем! Конечно же!"
    };

    public static final String[] suspiciouslyFine = {
            "Hmm, before your preparations, everything was fine here! Suspiciously...",
            "Хм, до твоих сборов тут все было в порядке! Подозрительно..."
    };

    public static final String[] droppedBottles = {
            "Well, maybe I dropped a couple of bottles, something crashed, mixed up and all that...",
            "Ну может пару склянок обронил, что-то разбилось, смешалось и все-такое..."
    };

    public static final String[] dontDropReagents = {
            "Try not to drop anything, here are very dangerous and unpredictable reagents!",
            "Постарайся впредь ничего не ронять, здесь очень опасные и непредсказуемые реагенты!"
    };

    /**
     * Another English line with a typographic apostrophe, and it is not matched by text typed with
     * the ASCII character.
     */
    public static final String[] yourselfDontKnow = {
            "It’s as if you yourself don’t know about it...",
            "Как-будто ты сам об этом не знаешь..."
    };

    public static final String[] slimeOnCarpet = {
            "This green slime is right on the carpet! Joseph, have you done this ?!",
            "Фу, эта зеленая жижа прям на ковре! Джозеф, это ты наделал?!"
    };

    /**
     * meow1 and meow3 hold equal strings in both languages, yet they are distinct array objects,
     * so identity checks separate them and content checks do not.
     */
    public static final String[] meow1 = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] dontYouDare = {
            "And do not you dare!",
            "Ну, смотри у меня!"
    };

    public static final String[] helpGetRid = {
            "Help me get rid of it!",
            "Помоги мне избавиться от неё!"
    };

    /**
     * Differs from meow1 in punctuation only: the English ends with three ASCII dots while the
     * Russian ends with a single ellipsis character, so the two elements have different lengths
     * for similar text.
     */
    public static final String[] meow2 = {
            "Meow...",
            "Мяу…"
    };

    public static final String[] whatChewing = {
            "What are you doing? What are you chewing there?",
            "В смысле занят? Что это ты там жуешь?"
    };

    /**
     * Equal in content to meow1. Because Java interns string literals, meow1[0] == meow3[0] holds
     * even though the arrays differ.
     */
    public static final String[] meow3 = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] pieceOfPaper = {
            "What is this piece of paper?",
            "Что это за бумажка?"
    };

    public static final String[] stepByStepInstructions = {
            "Step-by-step instructions for capturing the world?",
            "Пошаговая инструкция по захвату мира?"
    };

    public static final String[] advertisersAgain = {
            "Advertisers again!",
            "Опять сомнительную рекламу прислали!"
    };

    public static final String[] justInCaseJars = {
            "Just in case, take a couple of these jars...",
            "Возьмем на всякий случай пару этих баночек…"
    };

    public static final String[] fourthDay = {
            "You are here for the fourth day!",
            "Ты здесь уже четвертый день собираешься!"
    };

    public static final String[] notHappyForYou = {
            "Do not think that we are not happy for you here...",
            "Не подумай, что мы тебе здесь не рады…"
    };

    public static final String[] terriblePortalsLeft = {
            "But maybe there left terrible portals somewhere!",
            "Но, возможно, где-то остались ужасные порталы!"
    };

    public static final String[] tookHalfSupplies = {
            "And you took half of my alchemical supplies...",
            "И ты забрал половину моих алхимических припасов…"
    };

    public static final String[] deepestApologies = {
            "My deepest apologies!",
            "Приношу свои глубочайшие извинения!"
    };

    public static final String[] planReady = {
            "But now everything is ready for my plan!",
            "Но теперь для моего плана все готово!"
    };

    public static final String[] iWantedToSay = {
            "I wanted to say for my mission...",
            "Я хотел сказал, для моей миссии…"
    };

    /**
     * Unlike hehehe and hehehe2, the Russian element here ends with a single ellipsis character
     * instead of three dots, so equals against those fields' index 1 is false.
     */
    public static final String[] hehehe3 = {
            "Hehehe...",
            "Хехехе…"
    };

    public static final String[] finallyLeft = {
            "Finally he left here.",
            "Наконец-то он ушел отсюда."
    };

    public static final String[] withSinisterLaugh = {
            "With his sinister laugh.",
            "Вместе со своим зловещим смехом."
    };

    /**
     * Ends with an exclamation mark in both languages, which sets it apart from the other hehehe
     * fields under any exact comparison.
     */
    public static final String[] hehehe4 = {
            "Hehehe!",
            "Хехехe!"
    };

    public static final String[] saviorOfWorld = {
            "With my knowledge, I will become the savior of this world!",
            "С моими знаниями я стану спасителем этого мира!"
    };

    public static final String[] saveFromInvention = {
            "But I will save him from my own invention - a green alchemical slime!",
            "Но и спасу его я от своего же изобретения – зеленой алхимической жижи!"
    };

    public static final String[] spreadsInSeconds = {
            "It spreads everywhere in seconds!",
            "Она расползается всюду за считанные секунды!"
    };

    public static final String[] removeInstantly = {
            "And only I know how to remove it instantly!",
            "И только я знаю, как её моментально убрать!"
    };

    public static final String[] whenPeopleDespair = {
            "And when people despair of fighting her - I will come, savior!",
            "И когда люди отчаются с ней бороться – приду я, спаситель!"
    };

    /**
     * The last array in the class. A new line added after it follows the same two-element,
     * English-then-Russian layout, so the same index picks one language across every field.
     */
    public static final String[] cunningHahaha = {
            "What a cunning I am! Hahaha!",
            "Каков я хитрец! Хахаха!"
    };

}
