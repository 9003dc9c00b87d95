/*
 * Holds the relative endpoint paths of the backend API as compile-time string constants, grouped
 * by their first path segment (user, movie, video, post, trade, system and others). The object has
 * no state and no methods. Every value has the form segment/action, with no leading or trailing
 * slash, except the single-segment ping. Because each entry is a const val, its text is inlined
 * wherever it is referenced and can be used where Kotlin requires a constant, such as an
 * annotation argument. Some entries share one path, so renaming a constant and changing a path are
 * separate edits.
 */
package com.priveria.weipa.newnet

/**
 * 后台地址
 */
object Service {
    /**
     * 博主列表
     */
    const val creatorList = "video/creatorList"

    /**
     * 获取博主信息
     */
    const val anchorInfo = "videoAnchor/info"

    /**
     * This is the only entry under the actor segment.
     */
    const val actorPhotos = "actor/photo"
    /**
     * 判断标签是否收藏
     */
    const val checkTagsLove = "video/isLove"

    const val doCache = "video/cache"

    /**
     * 创作者视频
     */
    const val favoriteCreatorVideo = "video/favoriteCreatorVideo"

    /**
     * 系统 api 配置获取
     */
    const val apiDomains = "system/apiDomains"
    /**
     * appStore and apiDomains sit under system, like the systemInfo and systemSms group further
     * down. Only their position in this file keeps them apart.
     */
    const val appStore = "system/appStore"
    /**
     * curiosityCollect and curiosityVipInfo, and later lieqitag, lieqiDetail, lieqiFavorite and
     * curiosityMore, all address the curiosity segment under two naming styles. To find every
     * curiosity endpoint, search by path text rather than by constant name.
     */
    const val curiosityCollect = "curiosity/curiosityFavoriteList"
    const val curiosityVipInfo = "curiosity/vip"
    /**
     * bloggerFollow targets video/favoriteAnchor, doFollowCreator further down targets
     * video/favoriteCreator, and favoriteCreatorVideo above adds a Video suffix. Check the whole
     * path when editing any of the three.
     */
    const val bloggerFollow = "video/favoriteAnchor"//博主收藏
    const val worksList = "video/works"
    const val allTags = "video/worksInfo"
    const val addTopic = "movie/addTopic"
    const val selectTopic = "movie/selectTopic"
    const val addHistory = "movie/doHistory"
    /**
     * checkLove (video/checkState) and checkTagsLove (video/isLove) are different paths despite
     * their similar names.
     */
    const val checkLove = "video/checkState"
    const val gitVideoSimilarData = "movie/gitVideoSimilarData"
    const val doYesOrNotLove = "movie/doYesOrNotLove"
    const val searchClick = "movie/doVideoSearchClick"
    const val uperSearch = "user/doUpSearch"
    const val doDislike = "video/dislike"
    /**
     * This is the only value with a single segment and no slash.
     */
    const val ping = "ping"
    const val movieHome = "movie/home"
    const val homeVideoIndex = "video/index"
    /**
     * userHome points at trade/home, not user/home. The user/home path is held by the next
     * constant, userHomeNew.
     */
    const val userHome = "trade/home"
    const val userHomeNew = "user/home"
    const val userBindCode = "user/bindParent"
    const val userUpdate = "user/updateInfo"
    const val updateInfoBitch = "user/updateInfoBitch"
    const val moreVideos = "movie/relationVideos"
    const val videoClassify = "movie/categories"
    const val classify = "movie/categoryDetail"
    const val videoSearch = "movie/search"
    const val vipPick = "movie/vipVideo"
    const val libraryList = "movie/filter"
    const val diamondPick = "movie/moneyVideo"
    const val hotKeywords = "movie/keywords"
    const val tagList = "mediaLibrary/tagList"
    const val tagInfo = "tag/info"
    const val videoLibrary = "movie/searchLibrary"
    const val headImages = "user/images"
    const val setLoginPwd = "user/setPassword"
    const val baseInfo = "user/baseInfo"
    const val findByPhone = "user/findByPhone"
    const val findQrCode = "user/findQrcode"
    const val userBindPhone = "user/bindPhone"
    const val chatMessages = "user/chatMessages"
    /**
     * findApps and findPick share the find segment, whereas findIndex further down belongs to
     * video.
     */
    const val findApps = "find/appList"
    /**
     * 必看
     */
    const val findPick = "find/pick"

    /**
     * 更换影片
     */
    const val changeVideo = "videoModule/changeVideo"
    const val movieTag = "movie/tag"
    const val userEvent = "user/doWhat"
    const val userShare = "user/shareInfo"
    const val userInfo = "user/info"
    const val userLocked = "user/locked"
    const val userFindByAccount = "user/findByAccount"
    const val userLogin = "user/login"
    const val userLoginPwd = "user/loginPassword"
    const val updateLoginPwd = "user/findPwdByPhone"
    const val systemInfo = "system/info"
    const val systemSms = "system/sendSms"
    const val systemReportError = "system/reportError"
    const val systemDoFollow = "system/doFollow"

    /**
     * 系统自定义事件
     */
    const val systemEvent = "system/event"
    const val systemPicCode = "system/captcha"

    /**
     * 用户行为统计
     */
    const val uploadAction = "system/track"

    /**
     * verifyWithdraw maps to coinsWithdrawalCheck and checkWithdraw to coinsWithdrawalInit, so
     * these constant names do not match their action suffixes. doWithdraw and withdrawRecord below
     * use separate user paths.
     */
    const val upFilter = "user/upFilter"
    const val verifyWithdraw = "user/coinsWithdrawalCheck"
    const val checkWithdraw = "user/coinsWithdrawalInit"
    const val submitWithdraw = "user/coinsWithdrawalSubmit"
    const val lieqitag = "curiosity/curiosityTag"
    const val lieqiDetail = "curiosity/curiosityMovieDetail"
    const val lieqiFavorite = "curiosity/doFavorite"
    const val vipInfo = "user/vip"
    /**
     * movieLove is movie/love and movieDoLove further down is movie/doLove. The do prefix in the
     * action is the only difference between them.
     */
    const val movieLove = "movie/love"
    const val income = "user/revenueDetailsList"
    const val userGetList = "user/getList"
    const val shareList = "user/shareLogs"
    const val movieDelete = "movie/delete"
    const val movieAdd = "movie/add"
    const val movieDetailList = "video/detailList"
    const val movieDownloadList = "video/downloadList"
    const val movieReDownload = "video/redownload"
    const val shortDetailList = "video/shortList"
    const val movieFavorite = "movie/favorite"
    const val movieDelFavorite = "movie/delFavorite"
    const val movieHistory = "movie/history"
    const val historyList = "video/historyList"
    const val movieTags = "movie/tags"
    const val incomeLog = "user/incomeLog"
    const val chatList = "user/chats"
    /**
     * follow maps to user/follows (plural) and followList to user/follow (singular). Swapping the
     * two silently changes the endpoint.
     */
    const val follow = "user/follows"
    const val followList = "user/follow"
    const val movieDelHistory = "movie/delHistory"
    /**
     * fansList is user/fans while fans is video/fansList, the reverse of what the names suggest.
     * anchorBuyFansList below uses a third path, under videoAnchor.
     */
    const val fansList = "user/fans"
    const val fans = "video/fansList"
    const val userDoFollow = "user/doFollow"
    const val videoSearchRecommend = "video/searchRecommend"
    const val userAnchor = "user/anchor"
    /**
     * faq and quickReply, two lines down, hold the same path, user/chatQuickReply. Either constant
     * reaches the same endpoint, and editing one leaves the other unchanged.
     */
    const val faq = "user/chatQuickReply"
    const val sendMsg = "user/sendMessage"
    const val quickReply = "user/chatQuickReply"
    const val buyList = "video/buyList"
    const val userAccountLogs = "user/accountLogs"
    const val recharge = "user/doRecharge"
    const val rechargeInfo = "user/recharge"
    const val rechargeRecord = "user/rechargeLogs"
    const val vipOrder = "user/vipLogs"
    const val findIndex = "video/findIndex"
    const val movieBuyLogs = "movie/buyLogs"
    const val unLockList = "user/unlockList"
    /**
     * buyJoy and joyContent use the entertainment segment, while joyList uses newEntertainment
     * with the same getTabById action as joyContent.
     */
    const val buyJoy = "entertainment/doBuy"
    const val joyContent = "entertainment/getTabById"
    const val joyList = "newEntertainment/getTabById"
    const val lotteryList = "activity/lotteryList"
    const val doLottery = "activity/lottery"
    /**
     * receptTask resolves to user/doTask, whereas the constant named doTask further down resolves
     * to user/doTaskLog.
     */
    const val receptTask = "user/doTask"
    const val task = "user/task"
    const val movieMy = "movie/my"
    const val doWithdraw = "user/withdraw"
    const val withdrawRecord = "user/withdrawalDetailsList"
    const val balanceOrder = "balanceGroup/orderList"
    const val anchorBuyFansList = "videoAnchor/fansList"
    const val anchorDoBuyFans = "videoAnchor/buy"
    /**
     * ghost holds movie/block. postBlock further down uses the same block action under the post
     * segment.
     */
    const val ghost = "movie/block"
    const val doUserAppIndexTabs = "movie/doUserAppIndexTabs"
    const val homePageTitles = "movie/getUserAppIndexTabs"
    const val doNoLove = "movie/doNoLove"
    const val movieDownload = "movie/download"
    const val movieDoDownload = "movie/doDownload"
    const val movieDoBuy = "movie/doBuy"
    /**
     * saveWorks is the only entry under the save segment, while worksList and delWorks sit under
     * video.
     */
    const val saveWorks = "save/works"
    const val movieDetail = "movie/detail"
    const val collection = "movie/collect"
    const val followVideo = "user/followVideoHome"
    const val buyVip = "user/doVip"
    const val exchangeCode = "user/doExchange"
    const val exchangeInfo = "user/exchangeInfo"
    /**
     * newTradeInfo and newTradeSave use the create and save actions under trade, and tradeUpdate
     * edits under the same segment.
     */
    const val newTradeInfo = "trade/create"
    const val doFollowCreator = "video/favoriteCreator"
    const val followGroup = "post/getFollowCategories"
    const val commentLogs = "comment/logs"
    const val commentDo = "comment/do"
    const val commentDoLove = "comment/doLove"
    const val commentDoReply = "comment/doReply"
    const val tradeList = "trade/list"
    const val tradeDetail = "trade/detail"
    const val tradeAnnouncement = "trade/announcement"
    const val tradeDeposit = "trade/pay"
    const val tradeTopTopic = "trade/topic"
    const val schools = "video/institute"
    const val followPosts = "user/followPostHome"
    const val postHome = "post/home"
    const val postAiConfigs = "post/aiConfigs"
    const val postFilter = "post/filter"
    const val postDoBuy = "post/doBuy"
    const val postDetail = "post/detail"
    const val postSearch = "post/search"
    const val postSave = "post/save"
    const val postDoFavorite = "post/doFavorite"
    const val postFavorite = "post/favorite"
    const val postCategories = "post/categories"
    const val postDoLove = "post/doLove"
    const val postDoChange = "post/doChange"
    const val postDoChangeVideo = "post/doChangeVideo"
    const val postDelete = "post/delete"
    const val postCategory = "post/category"
    const val movieTopicList = "movie/movieTopicList"
    const val movieTopicInfo = "movie/movieTopicInfo"
    const val postDoHuihua = "post/doHuihua"
    const val postDoQuyi = "post/doQuyi"
    const val postBuyLogs = "post/buyLogs"
    const val postFollow = "post/follow"
    const val postMy = "post/my"
    const val postBlock = "post/block"
    const val postMyAi = "post/myAi"
    const val newTradeSave = "trade/save"
    const val tradeUpdate = "trade/update"
    const val codeLogs = "user/codeLogs"
    const val doCode = "user/doCode"
    const val doFavorite = "movie/doFavorite"
    const val doTask = "user/doTaskLog"
    const val guessVideo = "video/guess"
    const val followTopic = "movie/followTopic"
    const val doFollowTopic = "movie/doFollowTopic"
    const val delHistory = "video/delHistory"
    const val postsVideo = "movie/movieForPostCheck"
    /**
     * The four darkPlay constants share the play segment and differ only in their action: index,
     * list, detail and buy.
     */
    const val darkPlayIndex = "play/index"
    const val darkPlayList = "play/list"
    const val darkPlayDetail = "play/detail"
    const val darkPlayBuy = "play/buy"
    const val movieDoLove = "movie/doLove"
    const val delLove = "video/delLove"
    const val movieListChange = "video/moduleBatch"
    const val loveList = "video/loveList"
    const val movieDelDownload = "movie/delDownload"
    /**
     * filter repeats the value of libraryList, movie/filter, so both constants name one path.
     */
    const val filter = "movie/filter"
    const val groupInfo = "video/groupInfo"
    const val doVefCode = "user/codeInfo"
    const val delWorks = "video/delWork"
    const val curiosityMore = "curiosity/relationCuriosityVideos"
    const val photoAlbumDetail = "photoAlbum/info"
    const val photoAlbumDetailList = "photoAlbum/list"
    /**
     * The three photoAlbum entries cover the info, list and buy actions, but the constant names
     * use Detail and DetailList for the first two.
     */
    const val photoAlbumDoBuy = "photoAlbum/buy"
}
