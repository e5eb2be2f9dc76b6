/*
 * Holds the game's user-facing text as a table of two-entry String arrays, one array per message,
 * with English at index 0 and Russian at index 1 of every array. The class has no methods, so
 * nothing needs to be built or called in order before a field is read. The one mutable value is
 * the shared static currentIndex, which starts at 0; since every array has exactly two entries,
 * only 0 and 1 index all of them without an exception. Many messages carry % slots (and one pair
 * uses %1 and %2, another a #), and the class itself never fills them.
 */
package app.assets;

/**
 * The class is abstract, so it cannot be instantiated directly, and every member is static, so
 * callers reach the text through the class name. Each field is public static final, which fixes
 * only the array reference. Any code can still reassign the two elements, and every reader of that
 * field would then see the change.
 */
public abstract class GameStrings {

    /**
     * Index 0 of each pair is the English text and index 1 is the Russian text. This order holds
     * for every array in the class, so one index value selects the same language across all of
     * them.
     */
    public static final String[] laboratoryTumult = {
            "Tumult in the Laboratory",
            "Переполох в Лаборатории"
    };

    public static final String[] magicPortals = {
            "Magic Portals",
            "Волшебные Порталы"
    };

    public static final String[] trickyPlan = {
            "A Tricky Plan",
            "Чумовое Приключение"
    };

    public static final String[] greatCleaning = {
            "Great Cleaning",
            "Большая Уборка"
    };

    /**
     * The five title arrays above are plain pairs with no slots or line breaks, so their text is
     * shown as written.
     */
    public static final String[] minorPests = {
            "Minor Pests",
            "Мелкие Вредители"
    };

    /**
     * The bare % marks where a count goes. It is not a java.util.Formatter specifier such as %d,
     * so String.format would not treat it as an argument slot. With 10 put in place of %, index 0
     * reads "Complete 10 levels to open!".
     */
    public static final String[] levelsToOpen = {
            "Complete % levels to open!",
            "Пройдите % уровней чтобы открыть!"
    };

    public static final String[] play = {
            "Play",
            "Играть"
    };

    public static final String[] about = {
            "About",
            "Авторы"
    };

    public static final String[] wheelOfFortune = {
            "Wheel of fortune",
            "Колесо удачи"
    };

    public static final String[] levelFailed = {
            "Level failed.",
            "Уровень не пройден."
    };

    /**
     * The \n in both entries splits the message over two lines, whichever language index is read.
     */
    public static final String[] levelFailedContinue = {
            "Level failed.\nYou can continue!",
            "Уровень не пройден.\nВы можете продолжить!"
    };

    public static final String[] adNotWatched = {
            "You didn't watch the ad!",
            "Вы не досмотрели рекламное видео!"
    };

    /**
     * The only pair with numbered slots, %1 then %2. Both languages keep them in the same order,
     * so the first value always goes to %1 in either entry. For example, 15 and an adventure name
     * give "Complete 15 levels in <name> adventure to unlock this adventure!".
     */
    public static final String[] unlockAdventure = {
            "Complete %1 levels in %2 adventure to unlock this adventure!",
            "Пройдите %1 уровней в приключении %2 чтобы открыть это приключение!"
    };

    public static final String[] restoreLivesHint = {
            "Can restore lives only when zero lives!",
            "Можно восстановить лишь полностью отсутствующие жизни!"
    };

    public static final String[] scene = {
            "Scene",
            "Сцена"
    };

    public static final String[] watch = {
            "Watch",
            "Смотреть"
    };

    public static final String[] cancel = {
            "Cancel",
            "Отмена"
    };

    /**
     * This pair is identical to yesAnswer further down. They are separate arrays, so editing or
     * reassigning an element of one leaves the other unchanged.
     */
    public static final String[] yes = {
            "Yes",
            "Да"
    };

    public static final String[] noTurnsReshuffle = {
            "No turns!\nReshuffle!",
            "Нет доступных ходов!"
    };

    public static final String[] notEnoughCoins = {
            "Not enough coins!",
            "Недостаточно золота!"
    };

    public static final String[] noLives = {
            "No lives",
            "Нет жизней"
    };

    public static final String[] buyCoins = {
            "Buy coins",
            "Купить золото"
    };

    public static final String[] yourCoins = {
            "Your coins",
            "Ваше золото"
    };

    /**
     * The slot sits just before the closing period in both languages. A value of 50 gives "You
     * need 50." at index 0.
     */
    public static final String[] youNeed = {
            "You need %.",
            "Вам нужно %."
    };

    /**
     * Both entries hold the same English text, so this label reads alike for index 0 and index 1.
     */
    public static final String[] adSettings = {
            "Ad Settings",
            "Ad Settings"
    };

    /**
     * Differs from bonusTurnsAlt only in the Russian noun form. The form here agrees with counts
     * such as 5 or 10 ("+5 ходов!"), while bonusTurnsAlt's form agrees with counts such as 2 to 4
     * ("+3 хода!"). The English entries are equal, so the choice between the two arrays matters
     * only at index 1.
     */
    public static final String[] bonusTurns = {
            "+% turns!",
            "+% ходов!"
    };


    public static final String[] bonusTurnsAlt = {
            "+% turns!",
            "+% хода!"
    };

    /**
     * The \n puts the remaining-barrier caption on its own line, and both entries end with a
     * colon.
     */
    public static final String[] outOfTurns = {
            "Out of turns!\nBarriers remain:",
            "Закончились ходы!\nОсталось препятствий:"
    };

    public static final String[] gotRewards = {
            "Got rewards:",
            "Получена награда:"
    };

    public static final String[] goal = {
            "Goal",
            "Цель"
    };

    public static final String[] next = {
            "Next",
            "Далее"
    };

    public static final String[] day = {
            "Day",
            "День"
    };

    /**
     * A short caption ending without punctuation. Compare restoreFor, where the amount has a %
     * slot inside the string instead.
     */
    public static final String[] launchFor = {
            "Launch for",
            "Сыграть за"
    };

    public static final String[] dailyLaunch = {
            "Daily Launch",
            "Ежедневный запуск"
    };

    public static final String[] comeTomorrow = {
            "Come tomorrow!",
            "Заходите завтра!"
    };

    public static final String[] take = {
            "Take",
            "Взять"
    };

    public static final String[] comeTomorrowGift = {
            "Come tomorrow to get gift!",
            "Приходите завтра за наградой!"
    };

    public static final String[] playServices = {
            "Play Services",
            "Игровые сервисы"
    };

    public static final String[] signInPrompt = {
            "Sign in to Google Play to access achievements!",
            "Войдите в Google Play для доступа к достижениям!"
    };

    public static final String[] login = {
            "Login",
            "Войти"
    };

    /**
     * Rewards and reward (below) differ in English but share one Russian word. Editing one entry
     * does not keep the other array in step.
     */
    public static final String[] rewards = {
            "Rewards",
            "Награда"
    };

    public static final String[] story = {
            "Story",
            "История"
    };

    public static final String[] continueLabel = {
            "Continue",
            "Продолжить"
    };

    public static final String[] reward = {
            "Reward",
            "Награда"
    };

    public static final String[] foundLostItem = {
            "You found the lost item!",
            "Вы нашли потерянную вещь!"
    };

    public static final String[] item = {
            "Item",
            "Предмет"
    };

    public static final String[] ok = {
            "Ok",
            "Ок"
    };

    /**
     * Ends with a colon in both languages and has no slot, unlike restoreFor just below.
     */
    public static final String[] restoreLiveTimer = {
            "Time to restore live:",
            "Время до новой жизни:"
    };

    /**
     * The slot is the last token, so a value of 100 gives "Restore for 100" at index 0.
     */
    public static final String[] restoreFor = {
            "Restore for %",
            "Восполнить за %"
    };

    /**
     * Story dialogue starts here. Each pair is a complete sentence with no slots, except
     * itemsRemaining and nextItemLevel.
     */
    public static final String[] josephCrazyIntro = {
            "Oh no! Joseph is crazy! He is smashing my lab!",
            "О, нет! Джозеф обезумел! Он громит мою лабораторию!"
    };

    public static final String[] bombsHint = {
            "Do not let the bombs explode, break them!",
            "Не дай бомбам взорваться, сломай их!"
    };

    public static final String[] pranksterIntro = {
            "This prankster scattered around all my things again!",
            "Этот проказник опять раскидал все мои вещи!"
    };

    public static final String[] pleaseHelpCollect = {
            "Please help me collect them!",
            "Пожалуйста, помоги мне их собрать!"
    };

    /**
     * The Russian entry uses the genitive plural "вещей", which agrees with counts such as 5 or
     * 11; a count of 3 placed in the slot would not agree grammatically.
     */
    public static final String[] itemsRemaining = {
            "It remains to find % items...",
            "Осталось найти % вещей..."
    };

    /**
     * The slot is followed directly by "level" in English and by "уровне" in Russian, so a number
     * of 7 gives "at 7 level" in the first entry.
     */
    public static final String[] nextItemLevel = {
            "The next thing seemed to be at % level!",
            "Следующая вещь вроде бы лежала на % уровне!"
    };

    public static final String[] everythingInPlace = {
            "Finally, everything is in place!",
            "Наконец-то все на своих местах!"
    };

    public static final String[] forNow = {
            "For now...",
            "Пока что..."
    };

    public static final String[] saySomething = {
            "Did you say something?",
            "Ты что-то сказал?"
    };

    public static final String[] meow = {
            "Meow!",
            "Мяу!"
    };

    /**
     * From here to completePreviousHint the pairs are single-sentence descriptions with no slots
     * and no line breaks.
     */
    public static final String[] searchProgressHint = {
            "Here you can see the current progress of the search for things!",
            "Здесь ты можешь увидеть текущий прогресс поиска вещей!"
    };

    public static final String[] swapCrystalsHint = {
            "Allows you to swap any two crystals!",
            "Позволяет поменять местами два любых кристалла!"
    };

    public static final String[] mixCrystalsHint = {
            "Mixes crystals on the field!",
            "Перемешивает кристаллы на поле!"
    };

    public static final String[] collectObstacleHint = {
            "Collects a crystal or destroys an obstacle on a tile!",
            "Собирает кристалл или разрушает препятствие на клетке!"
    };

    public static final String[] gatherRowColumnHint = {
            "Gathers a row and a column with crystals!",
            "Собирает ряд и столбец с кристаллами!"
    };

    public static final String[] completePreviousHint = {
            "First you have to complete the previous levels!",
            "Сперва вы должны пройти предыдущие уровни!"
    };

    public static final String[] menu = {
            "Menu",
            "Меню"
    };

    public static final String[] dailyReward = {
            "Daily Reward",
            "Ежедневная награда"
    };

    public static final String[] buy = {
            "Buy",
            "Купить"
    };

    public static final String[] score = {
            "Score",
            "Очки"
    };

    public static final String[] level = {
            "Level",
            "Уровень"
    };

    public static final String[] close = {
            "Close",
            "Закрыть"
    };

    /**
     * Tutorial dialogue follows. These lines appear as sentence pairs such as emptyFlaskHint then
     * fillFlaskHint, each pair having no slots.
     */
    public static final String[] spendGoldHint = {
            "You can spend gold on the purchase of bonuses",
            "Вы можете потратить золото на покупку бонусов"
    };

    public static final String[] emptyFlaskHint = {
            "Look at this - there is an empty alchemical flask!",
            "Ты только посмотри - лежит пустая алхимическая колба!"
    };

    public static final String[] fillFlaskHint = {
            "Fill it with green crystals!",
            "Заполни её кристаллами зеленого цвета!"
    };

    public static final String[] clickToMoveHint = {
            "Click on the crystal you want to move!",
            "Нажми на кристалл, который ты собираешься передвинуть!"
    };

    public static final String[] swapNeighborHint = {
            "Now swap it with a neighboring crystal!",
            "Теперь поменяй его местами с соседним кристаллом!"
    };

    public static final String[] keepCollectingHint = {
            "Keep collecting the green crystals until the flask is full!",
            "Продолжай собирать зеленые кристаллы, пока не заполнится колба!"
    };

    public static final String[] passKeyHint = {
            "Pass the key to the very bottom of the field!",
            "Проведите ключ в самый низ поля!"
    };

    public static final String[] moveAllKeysHint = {
            "Move all the keys to the very bottom of the field!",
            "Опустите все ключи в самый низ поля!"
    };

    public static final String[] breakIceHint = {
            "Collect the crystal in an ice tile to break it!",
            "Соберите кристалл в клетке со льдом, чтобы сломать его!"
    };

    public static final String[] destroyBoxHint = {
            "Collect the crystal near the box to destroy it!",
            "Соберите кристалл рядом с ящиком, чтобы разрушить его!"
    };

    public static final String[] firefliesHint = {
            "There were fireflies hiding somewhere under the drawers!",
            "Где-то под ящиками спрятались светлячки!"
    };

    public static final String[] breakBoxesHint = {
            "Break the boxes and find them!",
            "Сломай ящики и найди их!"
    };

    public static final String[] glassHint = {
            "Glass holds the crystal and does not allow to combine it!",
            "Стекло удерживает кристалл и не позволяет объединить его!"
    };

    public static final String[] disposeHint = {
            "Dispose it by collecting crystals next to it!",
            "Разрушьте его, собрав рядом с ним кристаллы!"
    };

    public static final String[] beetlesHint = {
            "Beetles run on cages every turn!",
            "Жуки каждый ход бегают по клеткам!"
    };

    public static final String[] catchBeetlesHint = {
            "Catch them by collecting the crystal in a tile with them!",
            "Поймайте их, собрав кристалл в клетке с ними!"
    };

    public static final String[] lightsHint = {
            "The lights turn on and off when you collect the crystal next to them!",
            "Фонари включаются и выключаются, когда рядом с ними собираешь кристалл!"
    };

    public static final String[] allLightsHint = {
            "It is necessary that all the lights are turned on at the same time!",
            "Необходимо, чтобы все фонари были одновременно включены!"
    };

    public static final String[] coloredIceHint = {
            "You will come across some colored ice!",
            "На уровнях вам будет встречаться цветной лед!"
    };

    public static final String[] coloredIceBreakHint = {
            "It can be broken the same way as an ordinary one, but only with a crystal of the same color!",
            "Ломается он так же, как и обычный, но только кристаллом такого же цвета!"
    };

    public static final String[] crystalBallHint = {
            "Break a crystal ball by collecting a crystal next to it!",
            "Сломайте хрустальный шар, собрав рядом с ним кристалл!"
    };

    public static final String[] swapCrystalBallHint = {
            "You can also swap the crystal ball!",
            "Вы также можете перемещать хрустальный шар!"
    };

    public static final String[] swapBonusHint = {
            "Swap two bonus jewels to activate them!",
            "Поменяйте местами два бонусных кристалла, чтобы активировать их!"
    };

    public static final String[] swapBonusColorBombHint = {
            "Swap bonus color and bonus bomb!",
            "Поменяйте местами бонус цвета и бомбочку!"
    };

    public static final String[] portalsHint = {
            "Portals move objects on the field!",
            "Порталы перемещают объекты на поле!"
    };

    public static final String[] bluePortalHint = {
            "The blue portal is the starting point!",
            "Синий портал - исходная точка перемещения!"
    };

    public static final String[] redPortalHint = {
            "The red portal - the ending point!",
            "Красный портал - конечная точка перемещения!"
    };

    public static final String[] spreadSlimeHint = {
            "You need to spread the slime to all cells!",
            "Нужно заполнить жижей все клетки!"
    };

    public static final String[] collectJewelsSlimeHint = {
            "Collect jewels so that one of them is on the cell with slime!",
            "Собери кристаллы так, чтобы один из них был на клетке с жижей!"
    };

    public static final String[] slimeSpreadHint = {
            "Slime will spread to all cells with collected jewels!",
            "Жижа заполнит все остальные клетки с собранными кристаллами!"
    };

    public static final String[] slimeCautionHint = {
            "Caution, this slime behaves differently!",
            "Осторожно, эта жижа ведет себя по-другому!"
    };

    public static final String[] slimeGrowsHint = {
            "Each turn, it grows, if you do not clear at least one of the cells from it!",
            "Каждый ход она разрастается, если не очистить хотя бы одну из клеток от неё!"
    };

    public static final String[] clearSlimeHint = {
            "To clear the cell from the slime, collect a crystal next to it!",
            "Чтобы очистить клетку от жижы собери рядом с ней кристалл!"
    };

    /**
     * The threshold of four is spelled out only as a word in both entries. No numeric constant
     * here is tied to it, so a change to that number means editing both strings by hand.
     */
    public static final String[] slimeFreeWarningHint = {
            "Be careful: if there are less than four slime-free cells left, then you will lose!",
            "Будь осторожен: если останется менее четырех свободных от жижи клеток, то ты проиграешь!"
    };

    public static final String[] bigBugCleanHint = {
            "Collect crystals next to the big bug to clean it!",
            "Собери кристаллы рядом с большим жуком, чтобы убрать его!"
    };

    public static final String[] bigBugLifeHint = {
            "The number on the big bug denotes his life!",
            "Цифра на большом жуке обозначает его жизни!"
    };

    public static final String[] bugSpawnHint = {
            "Each turn, the bug moves and leaves behind small bugs!",
            "Каждый ход жук передвигается и оставляет за собой мелких жуков!"
    };

    public static final String[] sameBugHint = {
            "This bug behaves the same as the previous one!",
            "Этот жук ведет себя так же, как и предыдущий!"
    };

    public static final String[] iceBugHint = {
            "The only difference is that he generates ice!",
            "С одной лишь разницей - он оставляет за собой лед!"
    };

    /**
     * Bonus tool captions. Each states its effect in one sentence with no slot.
     */
    public static final String[] tapDestroyHint = {
            "Tap on a crystal or obstacle to destroy it!",
            "Нажмите на кристалл или препятствие, чтобы разрушить его!"
    };

    public static final String[] swapFreeHint = {
            "Swap any two crystals without ending the turn!",
            "Поменяйте любые два кристалла местами без потери хода!"
    };

    public static final String[] shuffleConfirm = {
            "Shuffle all the crystals on the field?",
            "Перетасовать все кристаллы на поле?"
    };

    public static final String[] lightningHint = {
            "Tap on the crystal to strike lightning to the line and column with it!",
            "Нажмите на кристалл, чтобы ударить молнией по линии и столбцу с ним!"
    };

    /**
     * The count of three is written as a word in both this pair and swapGiftHint. Like the slime
     * warning, nothing numeric here follows it.
     */
    public static final String[] hammerGiftHint = {
            "Take this three bonus hammers as a gift!",
            "Держи в подарок три бонуса молоточка!"
    };

    public static final String[] activateBonusHint = {
            "Activate the bonus by clicking on it in the panel!",
            "Активируй бонус нажав на него на панели!"
    };

    public static final String[] swapGiftHint = {
            "Take this three bonus swaps as a gift!",
            "Держи в подарок три бонусных стрелочки!"
    };

    public static final String[] selectAdventure = {
            "Select Adventure",
            "Выберите Приключение"
    };

    public static final String[] levels = {
            "Levels",
            "Уровни"
    };

    public static final String[] locked = {
            "Locked",
            "Закрыто"
    };

    public static final String[] toUnlock = {
            "To unlock!",
            "Чтобы открыть!"
    };

    public static final String[] collect = {
            "Collect",
            "Собери"
    };

    /**
     * The \n separates the two sentences of the rating request in both languages.
     */
    public static final String[] rateRequestMessage = {
            "We hope you enjoyed the game!\nWe will be grateful if you rate it!",
            "Надеемся, вам понравилась игра!\nМы будем благодарны, если вы её оцените!"
    };

    public static final String[] rate = {
            "Rate",
            "Оценить"
    };

    public static final String[] shop = {
            "Shop",
            "Магазин"
    };

    public static final String[] levelObjective = {
            "Level Objective",
            "Задание на уровень"
    };

    public static final String[] bonus = {
            "Bonus",
            "Бонус"
    };

    public static final String[] levelCompleted = {
            "Level Completed!",
            "Уровень пройден!"
    };

    /**
     * Price labels are fixed text and not derived from any rate or store query in this class.
     * Index 0 ends with a $ sign and index 1 ends with a p. Changing a price means editing both
     * entries.
     */
    public static final String[] priceTierOne = {
            "0.99$",
            "59p"
    };

    /**
     * Holds the same two strings as priceTierOne, yet it is a distinct array, so editing one
     * leaves the other as it was.
     */
    public static final String[] priceTierOneAlt = {
            "0.99$",
            "59p"
    };

    public static final String[] priceTierTwo = {
            "1.99$",
            "129p"
    };

    public static final String[] priceTierThree = {
            "2.99$",
            "199p"
    };

    public static final String[] priceTierFour = {
            "4.99$",
            "329p"
    };

    public static final String[] priceTierFive = {
            "9.99$",
            "690p"
    };

    public static final String[] priceTierSix = {
            "19.99$",
            "1299p"
    };

    public static final String[] priceTierSeven = {
            "1.49$",
            "99p"
    };

    /**
     * Shares its index 0 text with priceTierFour but not its index 1 text. The two arrays give the
     * same label only when index 0 is read.
     */
    public static final String[] priceTierEight = {
            "4.99$",
            "375p"
    };

    /**
     * Both entries are equal, so the name shows identically for either index.
     */
    public static final String[] publisherName = {
            "Sample Studio",
            "Sample Studio"
    };

    /**
     * In both credit pairs the \n puts the role label on the first line and the name on the
     * second, with the name written in each language's script.
     */
    public static final String[] programmerCredit = {
            "Programmer:\nJohn Doe",
            "Программист:\nДжон Доу"
    };

    public static final String[] designerCredit = {
            "Designer:\nJane Roe",
            "Дизайнер:\nДжейн Роу"
    };

    public static final String[] notOffer = {
            "Not offer",
            "Не предлагать"
    };

    public static final String[] loading = {
            "Loading",
            "Загрузка"
    };

    /**
     * The slot follows the letter x, so a multiplier of 2 gives "x2 for video!" at index 0 and "x2
     * за видео!" at index 1.
     */
    public static final String[] videoReward = {
            "x% for video!",
            "x% за видео!"
    };

    public static final String[] disableAdsHint = {
            "Make any purchase in the in-game store to disable ads between levels!",
            "Совершите любую покупку во внутриигровом магазине, чтобы отключить рекламу между уровнями!"
    };

    public static final String[] disableAds = {
            "Disable Ads",
            "Убрать рекламу"
    };

    public static final String[] sale = {
            "Sale",
            "Акция"
    };

    public static final String[] saleBundleOff = {
            "70% off!",
            "Выгодный стартовый набор!"
    };

    /**
     * The only pair using a # sign, which sits directly before a % in both entries. If # is
     * replaced by 30, index 0 reads "30% off!" and index 1 reads "Скидка 30%!".
     */
    public static final String[] saleDiscount = {
            "#% off!",
            "Скидка #%!"
    };

    public static final String[] purchaseThanks = {
            "Thank you for the purchase!",
            "Спасибо за покупку!"
    };

    public static final String[] starterBundle = {
            "Starter Bundle",
            "Стартовый набор"
    };

    public static final String[] starRewardTimer = {
            "Time till next star reward:",
            "Время до следующей звездной награды:"
    };

    public static final String[] starReward = {
            "Star Reward",
            "Звездная награда"
    };

    public static final String[] starRewardHint = {
            "Complete levels and collect stars to get a reward!",
            "Проходите уровни и собирайте звезды, чтобы получить награду!"
    };

    public static final String[] returnTomorrow = {
            "Return tomorrow for new reward!",
            "Возвращайтесь завтра за новой наградой!"
    };

    /**
     * The slot leads in English but follows "Осталось" in Russian. Putting a number in front of
     * the text would be right only at index 0, while replacing the token works for both. For
     * example, 5 gives "5 turns left!" or "Осталось 5 ходов!".
     */
    public static final String[] turnsLeft = {
            "% turns left!",
            "Осталось % ходов!"
    };

    public static final String[] full = {
            "Full",
            "Макс"
    };

    public static final String[] nextAdventure = {
            "Next Adventure",
            "Следующее Приключение"
    };

    public static final String[] nextAdventureConfirm = {
            "Start the next adventure?",
            "Приступить к следующему приключению?"
    };

    public static final String[] surrender = {
            "Surrender",
            "Сдаться"
    };

    public static final String[] restoreAllLives = {
            "Restore all lives!",
            "Восстановить жизни!"
    };

    /**
     * The Russian "часа" agrees with counts such as 2, 3, 4 or 24. With 24 in the slot, index 1
     * reads "Бесконечные жизни 24 часа!".
     */
    public static final String[] endlessLivesHours = {
            "Endless lives % hours!",
            "Бесконечные жизни % часа!"
    };

    public static final String[] liveFor = {
            "Live for",
            "Жизнь за"
    };

    public static final String[] loginError = {
            "Error login play services",
            "Ошибка входа в игровые сервисы"
    };

    public static final String[] getReward = {
            "Get reward",
            "Получить награду"
    };

    public static final String[] receive = {
            "Receive",
            "Получить"
    };

    public static final String[] exit = {
            "Exit",
            "Выйти"
    };

    public static final String[] exitConfirm = {
            "Are you sure you want to exit?",
            "Вы точно хотите выйти?"
    };

    /**
     * The same pair as yes. Either array yields identical text for index 0 and index 1.
     */
    public static final String[] yesAnswer = {
            "Yes",
            "Да"
    };

    public static final String[] noAnswer = {
            "No",
            "Нет"
    };

    public static final String[] networkError = {
            "An error has occurred, check your internet connection and try again!",
            "Возникла ошибка, проверьте ваше подключение к интернету и попробуйте еще раз!"
    };

    public static final String[] purchaseCancelled = {
            "Purchase cancelled!",
            "Покупка отменена!"
    };

    public static final String[] alchemistBundle = {
            "Alchemist bundle",
            "Набор алхимика"
    };

    public static final String[] bonusColorHint = {
            "Collect five crystals of the same color to create a bonus color crystal!",
            "Собери пять одинаковых кристаллов чтобы создать бонусный кристалл цвета!"
    };

    public static final String[] bonusBombHint = {
            "If you collect five crystals that are not on the same line, you will create a bonus bomb!",
            "Если соберешь пять кристаллов не на одной линии, то создашь бонусную бомбочку!"
    };

    public static final String[] endlessLives = {
            "Endless lives",
            "Бесконечные жизни"
    };

    public static final String[] more = {
            "More",
            "Еще"
    };

    /**
     * Starts at 0, the English column. Since every array has two entries, any value other than 0
     * or 1 used as an index throws ArrayIndexOutOfBoundsException. The field is a plain static
     * int, neither final nor volatile, so a write made on one thread is guaranteed visible on
     * another only through some other synchronization.
     */
    public static int currentIndex = 0;

}
