/*
 * Holds two-language dialogue text as public static constants, each a two-element String array
 * where index 0 is the English sentence and index 1 the Russian sentence with the same meaning. No
 * methods are declared, so callers pick a line by field name and a language by index. That only
 * works while every array keeps the same language order and the same length. The declaration order
 * fixes only the static initialization order, and no initializer here reads another field.
 */
package dialogue;

/**
 * The class is abstract but declares no abstract members and no constructor, so it cannot be
 * created with new, and its fields are read as DialogueStrings.fieldName. The Cyrillic text and
 * the typographic apostrophes are decoded correctly only when javac reads this source as UTF-8.
 */
public abstract class DialogueStrings {
    /**
     * The rule for every array below: index 0 is English and index 1 is Russian, and each array
     * has length 2. Reading index 2 throws ArrayIndexOutOfBoundsException. A third language has to
     * be appended at the same position in every array. The final modifier fixes only the array
     * reference, so assigning an element replaces that text for every reader.
     */
    public static final String[] reagentInventoryIntro = {
            "It's time to take an inventory of my favorite reagents!",
            "Пора произвести инвентаризацию моих любимых реагентов!"
    };

    public static final String[] dragonScalesNote = {
            "Here lies: dragon scales, unicorn horn... And what is this?",
            "Так, что это тут у нас: драконья чешуя, рог единорога... А это еще что?"
    };

    /**
     * Both languages end with a colon, which introduces a following line rather than completing a
     * sentence. The next array holds quoted text that fits that role.
     */
    public static final String[] recipeIntro = {
            "Some recipe:",
            "Какой-то рецепт:"
    };

    /**
     * The \" escape places literal double-quote characters inside the string, so both language
     * entries start and end with a visible quotation mark. Both entries also end with an ellipsis,
     * so the sentence reads as unfinished.
     */
    public static final String[] slimeReplicatorRecipe = {
            "\"To create a auto-slime-replicator, beat eggs, add sugar and salt, and also...\"",
            "\"Чтобы создать жижу-авто-репликатор взбейте яйца, добавьте сахар и соль, а также...\""
    };

    /**
     * The English text uses the typographic apostrophe ’ rather than the ASCII ' found in entries
     * such as goThereLine. A search or equals check written with one character will not match the
     * other.
     */
    public static final String[] sameSlimeRecipeWarning = {
            "Joseph, just don’t tell me that this is the recipe for the same slime that we fought with over the past week!",
            "Джозеф, только не говори мне что это рецепт той самой жижы, с которой мы боролись последнюю неделю!"
    };

    /**
     * catMeowA through catMeowH hold identical text but are eight separate array objects. For
     * example, catMeowA == catMeowB is false while Arrays.equals(catMeowA, catMeowB) is true.
     * Assigning an element of one array leaves the other seven unchanged.
     */
    public static final String[] catMeowA = {
            "Meow!",
            "Мяу!"
    };

    /**
     * Like recipeIntro, this entry ends with a colon. The three arrays after it, basilGoneNote,
     * dillSubstituteQuote and captureWorldQuote, each wrap their text in escaped quotation marks.
     */
    public static final String[] marginNoteIntro = {
            "Here something is written in the margins in manic style:",
            "Тут что-то написано на полях маниакальным почерком:"
    };

    public static final String[] basilGoneNote = {
            "\"The basil is over, and the grocery store is already closed...\"",
            "\"Базилик закончился, а продуктовый магазин уже закрыт...\""
    };

    public static final String[] dillSubstituteQuote = {
            "\"I’ll add dill instead, there shouldn’t be any problems!\"",
            "\"Добавлю вместо него укроп, проблем возникнуть не должно!\""
    };

    public static final String[] captureWorldQuote = {
            "\"Anyway, I can create a slime and capture this world!\"",
            "\"Я все-равно смогу создать жижу и захватить этот мир!\""
    };

    /**
     * The two languages differ in wording here, not only in translation. The English starts with
     * "Damn!" while the Russian names a person, so the index-to-language rule is about meaning,
     * not a literal match.
     */
    public static final String[] distrustOutburst = {
            "Damn! I knew that he should not be trusted!",
            "Чертов проходимец! Я так и знал, что ему нельзя доверять!"
    };

    public static final String[] stopHimLine = {
            "Joseph, we need to stop him!",
            "Джозеф, нам надо его остановить!"
    };

    public static final String[] catMeowB = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] findFutureAlchemixLine = {
            "We must find future-Alchemix before it is too late!",
            "Нужно отыскать Алхемикса из будущего пока не поздно!"
    };

    public static final String[] catMeowC = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] searchStartLine = {
            "But where to start looking for him?",
            "Только где начать его поиски?"
    };

    /**
     * This entry differs from the catMeow arrays only by its question mark. Code that compares
     * against "Meow!" will not match it.
     */
    public static final String[] catQuestionMeow = {
            "Meow?",
            "Мяу?"
    };

    public static final String[] freshNewspaperLine = {
            "What is it? Fresh newspaper?",
            "Что это? Свежая газета?"
    };

    /**
     * The text is wrapped in escaped quotation marks and ends with an ellipsis in both languages.
     * It follows freshNewspaperLine as quoted content.
     */
    public static final String[] epidemicNewsQuote = {
            "\"In the Sub-Alchemical city an epidemic of green slime began, residents in a panic...\"",
            "\"В городе Усть-Алхимический началась эпидемия зеленой жижи, жители в панике...\""
    };

    public static final String[] goThereLine = {
            "Joseph, let's go there immediately!",
            "Джозеф, немедленно отправляемся туда!"
    };

    public static final String[] catMeowD = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] misfortuneLine = {
            "What a misfortune!",
            "Ну что за напасть!"
    };

    public static final String[] planAwryLine = {
            "My plan went awry...",
            "Мой план пошел наперекосяк..."
    };

    /**
     * The Russian entry contains extra words that the English lacks, so the two strings differ in
     * length. Any layout sized for one language cannot assume the other fits.
     */
    public static final String[] solutionFailedLine = {
            "The solution with which I was supposed to destroy the slime does not cope with it!",
            "Раствор, с которым я должен был уничтожить созданною мной жижу, не справляется с ней!"
    };

    public static final String[] lazyStoreLine = {
            "In vain I was too lazy to go to the store!",
            "Зря я поленился сходить в магазин!"
    };

    public static final String[] dillMistakeLine = {
            "Putting dill instead of basil in the great alchemical creation was a mistake!",
            "Класть укроп вместо базилика в великое алхимическое творение было ошибкой!"
    };

    public static final String[] slimeMutatedLine = {
            "Apparently, the slime was mutated, and now I have no idea how to get rid of it...",
            "Судя по всему, жижа мутировала, и теперь я понятия не имею как избавиться от неё..."
    };

    public static final String[] askForHelpLine = {
            "I need to ask him for help!",
            "Нужно попросить его о помощи!"
    };

    public static final String[] foundYouLine = {
            "I finally found you! And how did you only have the conscience to do these machinations?",
            "Наконец-то я нашел тебя! И как у тебя только совести хватило творить эти козни?"
    };

    public static final String[] catMeowE = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] confessionLine = {
            "I just wanted to take over the world! But I admit that I was wrong...",
            "Я всего лишь хотел захватить мир! Но я признаю, что был неправ..."
    };

    public static final String[] understoodEvilLine = {
            "It’s good that you understood what evil you did!",
            "Хорошо, что ты понял, какое зло натворил!"
    };

    /**
     * Both language entries begin with an ellipsis, so this text reads as a continuation of
     * earlier speech rather than a standalone sentence.
     */
    public static final String[] mixedCompositionLine = {
            "...I was wrong, and mixed up the composition of the slime, and now I do not know how to get rid of it...",
            "...Я был неправ, и перепутал состав жижи, и теперь не знаю, как от неё избавиться..."
    };

    public static final String[] noShameLine = {
            "Everything is clear with you, no shame, no conscience!",
            "Все с тобой понятно, ни стыда, ни совести!"
    };

    public static final String[] swearNoProblemsLine = {
            "Well, I will help you, but this time you swear not to cause problems anymore!",
            "Хорошо, я помогу тебе, однако в этот раз ты клянешься больше не причинять проблем!"
    };

    public static final String[] promiseLine = {
            "Ok, I promise!",
            "Хорошо, я обещаю!"
    };

    public static final String[] handleSlimeLine = {
            "But how do we handle slime? It is spreading fast!",
            "Но как мы справимся с жижей? Она распространяется высокими темпами!"
    };

    public static final String[] researchTimeLine = {
            "It will take a lot of time to research a new solution to remove it...",
            "На исследование нового раствора для её удаления уйдет много времени..."
    };

    /**
     * Again the Russian carries detail that the English omits, so the pair shares meaning but not
     * exact content.
     */
    public static final String[] bagIdeaLine = {
            "I have an idea! I will fit the bag of the abyss for this!",
            "У меня есть идея! Я приспособлю для этого подаренную тобой сумку бездны!"
    };

    public static final String[] greatIdeaLine = {
            "Great idea, I didn’t think of it myself!",
            "Отличная идея, и как я сам до этого не додумался!"
    };

    public static final String[] selfInterestLine = {
            "You clouded your mind with self-interest!",
            "Ты затуманил свой разум корыстью!"
    };

    public static final String[] scienceCreationLine = {
            "The alchemist must create for the sake of science, and not for the sake of his whims!",
            "Алхимик должен творить ради науки, а не ради своих прихотей!"
    };

    public static final String[] correctMyselfLine = {
            "I will try to correct myself...",
            "Я постараюсь исправиться..."
    };

    public static final String[] throwSlimeLine = {
            "Joseph, grab the slime! Throw it in bag!",
            "Джозеф, хватай жижу! Бросай её в сумку!"
    };

    public static final String[] catMeowF = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] cityClearedLine = {
            "Excellent! We cleared the city! The slime could not have time to spread further!",
            "Отлично! Мы очистили город! Жижа не могла успеть распространиться дальше!"
    };

    public static final String[] catMeowG = {
            "Meow!",
            "Мяу!"
    };

    /**
     * This entry ends without closing punctuation, and bagContentsLine begins with a lowercase
     * word. The two arrays form one sentence split across fields. For language index i,
     * destroyBagLine[i] + " " + bagContentsLine[i] gives the whole sentence, for example the
     * English "…destroy the bag of the abyss with all the slime inside it…". Showing either array
     * alone gives half a sentence.
     */
    public static final String[] destroyBagLine = {
            "We need to return to our alchemy laboratory and destroy the bag of the abyss",
            "Нужно вернуться в нашу алхимическую лабораторию и уничтожить сумку бездны"
    };

    public static final String[] bagContentsLine = {
            "with all the slime inside it, so that it does not break out again!",
            "со всей находящейся в ней жижей, чтобы она вновь не вырвалась наружу!"
    };

    /**
     * This is one of the longest entries, and the Russian is longer than the English. Fixed-width
     * display code has to allow for the longer of the two.
     */
    public static final String[] planFailedEndLine = {
            "Well, the bag was destroyed, my plan to capture the world failed, and from now on I will not do anything like that...",
            "Что ж, сумка уничтожена, мой план по захвату мира не удался, и впредь я не буду делать ничего эдакого..."
    };

    public static final String[] noLabLine = {
            "I don’t even know what to do now, because I don’t even have a laboratory...",
            "Даже не знаю, чем теперь заняться, у меня ведь даже нет лаборатории..."
    };

    /**
     * catTrailingMeowA and catTrailingMeowB both hold "Meow..." rather than "Meow!". They are
     * separate objects with equal content, just as the catMeow arrays are.
     */
    public static final String[] catTrailingMeowA = {
            "Meow...",
            "Мяу..."
    };

    public static final String[] bagDiscoveryLine = {
            "Before I went to collect the slime, I checked the bag and found something interesting there.",
            "Перед тем, как отправиться собирать жижу, я проверил содержимое сумки и нашел там кое-что интересное."
    };

    public static final String[] portalQuestionLine = {
            "Is that... Portal?",
            "Это же... Портал?"
    };

    public static final String[] portalAnswerLine = {
            "Yes, by chance, one of them was preserved inside the bag, and with it I can send you home!",
            "Да, по случайности, один из них сохранился внутри сумки, и с его помощью я смогу отправить тебя домой!"
    };

    public static final String[] thanksLine = {
            "Despite so many problems that I caused you, you help me again... Thank you!",
            "Несмотря на столько проблем, что я тебе причинил, ты вновь помогаешь мне... Спасибо!"
    };

    /**
     * The English uses ! twice and the Russian does the same, so the punctuation matches across
     * the pair even though the wording differs.
     */
    public static final String[] farewellSecondSelfLine = {
            "We saved the future, but there may still be problems that only you can solve! Goodbye, second me!",
            "Мы спасли будущее, но там еще могут появиться проблемы, решить которые сможешь лишь ты! Прощай, второй я!"
    };

    public static final String[] goodbyeLine = {
            "Goodbye!",
            "Прощай!"
    };

    public static final String[] catMeowH = {
            "Meow!",
            "Мяу!"
    };

    public static final String[] departureLine = {
            "So he left, even a little sad...",
            "Вот он и ушел, даже слегка грустно..."
    };

    public static final String[] catTrailingMeowB = {
            "Meow...",
            "Мяу..."
    };

    /**
     * This is the last field. A new entry appended here needs the same two-element
     * English-then-Russian layout as every array above.
     */
    public static final String[] workResumeLine = {
            "Already not sad, it's time for work!",
            "Все, теперь не грустно, пора за работу!"
    };
}
