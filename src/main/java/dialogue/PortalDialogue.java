/*
 * Stores the dialogue for a portal storyline as translated string pairs, with one public constant
 * array for each spoken line. Each array has exactly two elements: index 0 holds the English text
 * and index 1 the Russian text of the same line, so a caller picks a language by reading one fixed
 * index from any constant. No code here chooses that index or displays anything; the class only
 * holds the strings. The fields are declared in the order the conversation reads, from the first
 * demonstration of the portals to the closing boast about becoming king.
 */
package dialogue;

/**
 * Declared abstract and given only static members, so it is never instantiated; all access goes
 * through the class name, for example PortalDialogue.meowGreeting[0].
 */
public abstract class PortalDialogue {
    /**
     * The language index must be 0 or 1 for every constant; reading index 2 from any of these
     * two-element arrays throws ArrayIndexOutOfBoundsException. For example,
     * introPortalInvention[0] gives the English sentence and introPortalInvention[1] its Russian
     * translation.
     */
    public static final String[] introPortalInvention = {
            "Joseph, get ready to behold my new invention - portals!",
            "Джозеф, готовься узреть моё новое изобретение – порталы!"
    };

    public static final String[] bagIngredientsRemark = {
            "With this miracle I can get any ingredients for my experiments!",
            "С этим чудом я смогу достать любые ингредиенты для своих опытов!"
    };

    /**
     * meowGreeting, meowReply, meowCall and meowCurious hold identical text in both languages but
     * are separate array objects, so a comparison by reference treats them as different, and
     * changing one leaves the others as they are.
     */
    public static final String[] meowGreeting = {
            "Meow!",
            "Мяу!"
    };

    /**
     * A shared language index works only while every array keeps the same layout, so adding a
     * language means adding an element at the same position in every constant here, not just in
     * the ones being edited.
     */
    public static final String[] documentExperiment = {
            "Document the whole experiment, Joseph!",
            "Задокументируй весь ход эксперимента, Джозеф!"
    };

    /**
     * meowSoft differs from the plain meow constants only by its trailing ellipsis, so text that
     * distinguishes the lines by tone depends on keeping that punctuation in both elements.
     */
    public static final String[] meowSoft = {
            "Meow...",
            "Мяу..."
    };

    public static final String[] pawsComplaint = {
            "Ah, yes, you have the paws ... Again I have to do everything myself.",
            "Ах, да, у тебя же лапки... Опять придется все самому делать."
    };

    public static final String[] stopPlayingPortals = {
            "Joseph, stop playing with the portals!",
            "Джозеф, хватит играть с порталами!"
    };

    public static final String[] meowReply = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] portalsUnstable = {
            "They are still unstable, sometimes teleporting to the wrong place...",
            "Они все еще нестабильны, иногда телепортируют не в то место..."
    };

    public static final String[] portalsUnexpected = {
            "And sometimes the portals may appear in unexpected places...",
            "И иногда порталы сами появляются в неожиданных местах..."
    };

    public static final String[] needMoreResearch = {
            "Need to do further research!",
            "Нужно провести дальнейшие исследования!"
    };

    /**
     * The English text uses a typographic apostrophe rather than an ASCII one, so the source must
     * be compiled with an encoding that keeps it, just as the Cyrillic at index 1 needs one.
     */
    public static final String[] noiseInLab = {
            "What’s that noise in the lab? Joseph, are you larking around again?",
            "Что за шум в лаборатории? Джозеф, опять ты проказничаешь?"
    };

    public static final String[] meowCall = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] manyPortalsQuestion = {
            "And what is this? Where did so many portals come from?",
            "А это еще что такое? Откуда здесь взялось так много порталов?"
    };

    /**
     * The two translations need not match in length: "Meooow!" is 7 characters and "Мяууу!" is 6,
     * so any layout sized to one language should not be assumed to fit the other.
     */
    public static final String[] meowCry = {
            "Meooow!",
            "Мяууу!"
    };

    public static final String[] portalsOutOfControl = {
            "They're getting out of control! Joseph, help me close them!",
            "Они выходят из-под контроля! Джозеф, помоги мне закрыть их!"
    };

    public static final String[] noHelpFromYou = {
            "No help from you...",
            "Помощи от тебя никакой..."
    };

    public static final String[] stillInLab = {
            " Hmm, I'm still in the lab, hasn't the teleportation worked?..",
            "Хмм, я все еще в лаборатории, неужели перемещение не сработало?.."
    };

    public static final String[] intruderChallenge = {
            "Who are you?! What are you doing in my lab?",
            "Ты кто такой?! Что ты делаешь в моей лаборатории?"
    };

    public static final String[] itWorkedReaction = {
            "So here it is, it has worked!",
            "Так вот оно что, сработало!"
    };

    public static final String[] explainAfterClosing = {
            "I'll explain everything to you, but first we need to close other portals urgently!",
            "Я все тебе объясню, но для начала нужно срочно закрыть другие порталы!"
    };

    public static final String[] questionsIntro = {
            "So, I have a few questions for you:",
            "Итак, у меня к тебе есть несколько вопросов:"
    };

    public static final String[] whoAreYouQuestion = {
            "Who are you? Why do you look like me and how do you know about the portals?",
            "Кто ты такой? Почему похож на меня и откуда знаешь про порталы?"
    };

    public static final String[] futureSelfReveal = {
            "It's hard to believe, but I am you from the future!",
            "В это трудно поверить, но я - это ты из будущего!"
    };

    public static final String[] berryThiefReveal = {
            "So that's who ate my berries from a mysterious forest...",
            "Так вот кто съел мои ягоды из таинственного леса..."
    };

    public static final String[] worldInDanger = {
            "No kidding! The world is in danger - portals are getting out of control!",
            "Только без шуток! Мир в опасности - порталы выходят из-под контроля!"
    };

    public static final String[] devourSpaceTime = {
            "They devour space and time!",
            "Они пожирают пространство и время!"
    };

    public static final String[] disbeliefLine = {
            "You know, I cannot believe...",
            "Что-то мне не верится..."
    };

    public static final String[] abyssBagOffer = {
            "If you help me, then I will give you technology from the future - the abyss bag!",
            "Если поможешь мне, то я подарю тебе технологию из будущего - сумку бездны!"
    };

    public static final String[] temptingAgreement = {
            "It sounds tempting! So be it, I will help you.",
            "Звучит заманчиво! Так и быть, помогу тебе."
    };

    public static final String[] closedDozenPortals = {
            "We've done it with a couple dozen portals...",
            "Справились еще с парой дюжин порталов..."
    };

    public static final String[] closingFasterThanAppear = {
            "Now we close them faster than they appear.",
            "Теперь мы их закрываем быстрее, чем они появляются."
    };

    public static final String[] askPromisedBag = {
            "Where is the promised bag?",
            "Где моя обещанная сумка?"
    };

    /**
     * A single spoken passage can span several constants, as bagInstructions followed by
     * bagRetrievalInstructions does here; showing only the first leaves the explanation of taking
     * things back out of the bag unsaid.
     */
    public static final String[] bagInstructions = {
            "Here you go. It's not hard to use. First, put the things there.",
            "Держи. Ей не сложно пользоваться. Сперва положи туда вещи."
    };

    public static final String[] bagRetrievalInstructions = {
            "And when you want to take something out of it - you just imagine the thing and pull it out of the bag.",
            "А когда хочешь достать - то просто представляешь вещь и вытаскиваешь из сумки."
    };

    public static final String[] getInPrompt = {
            "Very interesting! We should check! Joseph, get in!",
            "Весьма интересно! Надо бы проверить! Джозеф, полезай!"
    };

    public static final String[] meowCurious = {
            "Meow!",
            "Мяу!"
    };

    /**
     * This line continues the bag explanation from the speaker's side and is followed by itWorked,
     * so the three constants read as one exchange when shown in declaration order.
     */
    public static final String[] bottlesStoringPlan = {
            "And the truth is, first I'll put my bottles there... Now I will imagine them...",
            "И правда, сперва положу туда свои склянки... Теперь представлю их..."
    };

    public static final String[] itWorked = {
            "It worked!",
            "Сработало!"
    };

    /**
     * From here the constants close the story: the last portal, the question of returning to the
     * future and the plans that follow it.
     */
    public static final String[] lastPortalClosed = {
            "Phew! It seems this was the last portal! Well, is the world saved?",
            "Фух, кажется это был последний портал! Ну что, мир спасен?"
    };

    public static final String[] futureSafeReasoning = {
            "If we saved the present, then the future is safe!",
            "Если мы спасли настоящее - значит и будущее в безопасности!"
    };

    public static final String[] askReturnToFuture = {
            "Now will you come back there?",
            "Теперь ты вернешься туда?"
    };

    public static final String[] roadToFutureClosed = {
            "Alas, the road to my time was closed along with the last portal.",
            "Увы, дорога в мое время закрылась вместе с последним порталом."
    };

    public static final String[] futureActionQuestion = {
            "And what are you going to do now?",
            "И что же ты теперь будешь делать?"
    };

    public static final String[] ensureAllClosed = {
            "I need to make sure all the portals are closed.",
            "Надо убедиться, что все порталы закрыты."
    };

    public static final String[] travelPlan = {
            "I am going to travel around this world and patch up the remaining faults.",
            "Я отправлюсь в путешествие по этому миру и залатаю оставшиеся разломы."
    };

    public static final String[] farewell = {
            "See you!",
            "Еще увидимся!"
    };

    /**
     * The final constant. The class has no array or list that gathers all the lines, so a caller
     * that plays the whole script has to name each constant in turn.
     */
    public static final String[] kingAmbition = {
            "Heh-heh-heh, with my knowledge from the future, I can become the King of this world!",
            "Хе-хе-хе, с моими знаниями из будущего я могу стать королем этого мира!"
    };
}
