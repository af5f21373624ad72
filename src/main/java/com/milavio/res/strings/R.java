package com.milavio.res.strings;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

@SuppressWarnings("all")
public final class R {
  public static final class string {
    @StringRes
    public static final int CoreResStringsAbortEnrichment = 2131951693;

    @StringRes
    public static final int CoreResStringsAccept = 2131951694;

    @StringRes
    public static final int CoreResStringsActionBlock = 2131951695;

    @StringRes
    public static final int CoreResStringsActionDelete = 2131951696;

    @StringRes
    public static final int CoreResStringsActionFavorite = 2131951697;

    @StringRes
    public static final int CoreResStringsActionRemove = 2131951698;

    @StringRes
    public static final int CoreResStringsActionShare = 2131951699;

    @StringRes
    public static final int CoreResStringsActionUnblock = 2131951700;

    @StringRes
    public static final int CoreResStringsAddContact = 2131951701;

    @StringRes
    public static final int CoreResStringsAddContactToFavorite = 2131951702;

    @StringRes
    public static final int CoreResStringsAddFavorite = 2131951703;

    @StringRes
    public static final int CoreResStringsAddNewContact = 2131951704;

    @StringRes
    public static final int CoreResStringsAddNote = 2131951705;

    @StringRes
    public static final int CoreResStringsAddNumberToBlacklist = 2131951706;

    @StringRes
    public static final int CoreResStringsAddToBlacklist = 2131951707;

    @StringRes
    public static final int CoreResStringsAddToExistingContact = 2131951708;

    @StringRes
    public static final int CoreResStringsAdditionalT9Language = 2131951709;

    @StringRes
    public static final int CoreResStringsAllCalls = 2131951710;

    @StringRes
    public static final int CoreResStringsAllContacts = 2131951711;

    @StringRes
    public static final int CoreResStringsAllow = 2131951712;

    @StringRes
    public static final int CoreResStringsAllowInSettings = 2131951713;

    @StringRes
    public static final int CoreResStringsAllowPermissions = 2131951714;

    @StringRes
    public static final int CoreResStringsAnd = 2131951715;

    @StringRes
    public static final int CoreResStringsAppVersion = 2131951716;

    @StringRes
    public static final int CoreResStringsAreYouSure = 2131951717;

    @StringRes
    public static final int CoreResStringsAutoBlockHidden = 2131951718;

    @StringRes
    public static final int CoreResStringsAutoBlockSpam = 2131951719;

    @StringRes
    public static final int CoreResStringsBack = 2131951720;

    @StringRes
    public static final int CoreResStringsBlacklist = 2131951721;

    @StringRes
    public static final int CoreResStringsBlockNumber = 2131951722;

    @StringRes
    public static final int CoreResStringsBlockedCallLog = 2131951723;

    @StringRes
    public static final int CoreResStringsBlockedContacts = 2131951724;

    @StringRes
    public static final int CoreResStringsBlockedHistory = 2131951725;

    @StringRes
    public static final int CoreResStringsBlockedNTimes = 2131951726;

    @StringRes
    public static final int CoreResStringsBlockedNumbers = 2131951727;

    @StringRes
    public static final int CoreResStringsCCPA = 2131951728;

    @StringRes
    public static final int CoreResStringsCall = 2131951729;

    @StringRes
    public static final int CoreResStringsCallDirectionBlocked = 2131951730;

    @StringRes
    public static final int CoreResStringsCallDirectionIncoming = 2131951731;

    @StringRes
    public static final int CoreResStringsCallDirectionMissed = 2131951732;

    @StringRes
    public static final int CoreResStringsCallDirectionOutgoing = 2131951733;

    @StringRes
    public static final int CoreResStringsCalling = 2131951734;

    @StringRes
    public static final int CoreResStringsCancel = 2131951735;

    @StringRes
    public static final int CoreResStringsCheeseYourStyle = 2131951736;

    @StringRes
    public static final int CoreResStringsChooseNumber = 2131951737;

    @StringRes
    public static final int CoreResStringsCleanAllHistory = 2131951738;

    @StringRes
    public static final int CoreResStringsClearDefault = 2131951739;

    @StringRes
    public static final int CoreResStringsClearSearchHistory = 2131951740;

    @StringRes
    public static final int CoreResStringsClose = 2131951741;

    @StringRes
    public static final int CoreResStringsCompanyName = 2131951742;

    @StringRes
    public static final int CoreResStringsCompanyWebAddress = 2131951743;

    @StringRes
    public static final int CoreResStringsContact = 2131951744;

    @StringRes
    public static final int CoreResStringsContactCalls = 2131951745;

    @StringRes
    public static final int CoreResStringsContacts = 2131951746;

    @StringRes
    public static final int CoreResStringsContactsEnrichment = 2131951747;

    @StringRes
    public static final int CoreResStringsContactsEnrichmentEx = 2131951748;

    @StringRes
    public static final int CoreResStringsContactsLater = 2131951749;

    @StringRes
    public static final int CoreResStringsContactsLushaSystems = 2131951750;

    @StringRes
    public static final int CoreResStringsContactsPrivacyNotice = 2131951751;

    @StringRes
    public static final int CoreResStringsContactsToDisplay = 2131951752;

    @StringRes
    public static final int CoreResStringsContinue = 2131951753;

    @StringRes
    public static final int CoreResStringsCopied = 2131951754;

    @StringRes
    public static final int CoreResStringsCopyToClipboard = 2131951755;

    @StringRes
    public static final int CoreResStringsCreateYourAccountDescription = 2131951756;

    @StringRes
    public static final int CoreResStringsCreateYourAccountTitle = 2131951757;

    @StringRes
    public static final int CoreResStringsDecline = 2131951758;

    @StringRes
    public static final int CoreResStringsDefaultAppDescription1 = 2131951759;

    @StringRes
    public static final int CoreResStringsDefaultAppDescription2 = 2131951760;

    @StringRes
    public static final int CoreResStringsDefaultAppDescription3 = 2131951761;

    @StringRes
    public static final int CoreResStringsDefaultAppHeader = 2131951762;

    @StringRes
    public static final int CoreResStringsDefaultAppTopic1 = 2131951763;

    @StringRes
    public static final int CoreResStringsDefaultAppTopic1Dialer = 2131951764;

    @StringRes
    public static final int CoreResStringsDefaultAppTopic2 = 2131951765;

    @StringRes
    public static final int CoreResStringsDefaultAppTopic3 = 2131951766;

    @StringRes
    public static final int CoreResStringsDeleteAccount = 2131951767;

    @StringRes
    public static final int CoreResStringsDeleteAccountDialogButton = 2131951768;

    @StringRes
    public static final int CoreResStringsDeleteAccountDialogSubtitle1 = 2131951769;

    @StringRes
    public static final int CoreResStringsDeleteAccountDialogSubtitle2 = 2131951770;

    @StringRes
    public static final int CoreResStringsDeleteAccountDialogSubtitle3 = 2131951771;

    @StringRes
    public static final int CoreResStringsDeleteAccountDialogTitle = 2131951772;

    @StringRes
    public static final int CoreResStringsDeselectAll = 2131951773;

    @StringRes
    public static final int CoreResStringsDetailsBlock = 2131951774;

    @StringRes
    public static final int CoreResStringsDetailsCall = 2131951775;

    @StringRes
    public static final int CoreResStringsDetailsClearCallLogs = 2131951776;

    @StringRes
    public static final int CoreResStringsDetailsCompany = 2131951777;

    @StringRes
    public static final int CoreResStringsDetailsCountry = 2131951778;

    @StringRes
    public static final int CoreResStringsDetailsEmail = 2131951779;

    @StringRes
    public static final int CoreResStringsDetailsIsBlocked = 2131951780;

    @StringRes
    public static final int CoreResStringsDetailsIsIdentified = 2131951781;

    @StringRes
    public static final int CoreResStringsDetailsIsSpam = 2131951782;

    @StringRes
    public static final int CoreResStringsDetailsJob = 2131951783;

    @StringRes
    public static final int CoreResStringsDetailsMessage = 2131951784;

    @StringRes
    public static final int CoreResStringsDetailsNotSpam = 2131951785;

    @StringRes
    public static final int CoreResStringsDetailsPhoneNumber = 2131951786;

    @StringRes
    public static final int CoreResStringsDetailsRemoveContact = 2131951787;

    @StringRes
    public static final int CoreResStringsDetailsRemoveNumber = 2131951788;

    @StringRes
    public static final int CoreResStringsDetailsReport = 2131951789;

    @StringRes
    public static final int CoreResStringsDetailsSave = 2131951790;

    @StringRes
    public static final int CoreResStringsDetailsSearchWeb = 2131951791;

    @StringRes
    public static final int CoreResStringsDetailsShare = 2131951792;

    @StringRes
    public static final int CoreResStringsDetailsUnblock = 2131951793;

    @StringRes
    public static final int CoreResStringsDetailsWasNotSpam = 2131951794;

    @StringRes
    public static final int CoreResStringsDetailsWhatsApp = 2131951795;

    @StringRes
    public static final int CoreResStringsDiscard = 2131951796;

    @StringRes
    public static final int CoreResStringsDiscardEnrichment = 2131951797;

    @StringRes
    public static final int CoreResStringsDisconnecting = 2131951798;

    @StringRes
    public static final int CoreResStringsDisplayOrder = 2131951799;

    @StringRes
    public static final int CoreResStringsDone = 2131951800;

    @StringRes
    public static final int CoreResStringsEasyCallerId = 2131951801;

    @StringRes
    public static final int CoreResStringsEditBlacklist = 2131951802;

    @StringRes
    public static final int CoreResStringsEditContacts = 2131951803;

    @StringRes
    public static final int CoreResStringsEditFavorite = 2131951804;

    @StringRes
    public static final int CoreResStringsEditRecent = 2131951805;

    @StringRes
    public static final int CoreResStringsEnrichCompany = 2131951806;

    @StringRes
    public static final int CoreResStringsEnrichContacts = 2131951807;

    @StringRes
    public static final int CoreResStringsEnrichDescription = 2131951808;

    @StringRes
    public static final int CoreResStringsEnrichDialogMessage = 2131951809;

    @StringRes
    public static final int CoreResStringsEnrichDisclaimer = 2131951810;

    @StringRes
    public static final int CoreResStringsEnrichEmails = 2131951811;

    @StringRes
    public static final int CoreResStringsEnrichJobTitle = 2131951812;

    @StringRes
    public static final int CoreResStringsEnrichPolicy = 2131951813;

    @StringRes
    public static final int CoreResStringsEnrichText = 2131951814;

    @StringRes
    public static final int CoreResStringsEnrichUpToDate = 2131951815;

    @StringRes
    public static final int CoreResStringsEnrichUploading = 2131951816;

    @StringRes
    public static final int CoreResStringsFavorites = 2131951817;

    @StringRes
    public static final int CoreResStringsFinish = 2131951818;

    @StringRes
    public static final int CoreResStringsGetMoreFromContacts = 2131951819;

    @StringRes
    public static final int CoreResStringsGetTheMost = 2131951820;

    @StringRes
    public static final int CoreResStringsHiddenNumber = 2131951821;

    @StringRes
    public static final int CoreResStringsHideDialPad = 2131951822;

    @StringRes
    public static final int CoreResStringsIdentifiedCalls = 2131951823;

    @StringRes
    public static final int CoreResStringsIdentifyWhenCopyingANumber = 2131951824;

    @StringRes
    public static final int CoreResStringsInfoDescriptionStep1 = 2131951825;

    @StringRes
    public static final int CoreResStringsInfoDescriptionStep2 = 2131951826;

    @StringRes
    public static final int CoreResStringsInfoDescriptionStep3 = 2131951827;

    @StringRes
    public static final int CoreResStringsInfoHeaderStep1 = 2131951828;

    @StringRes
    public static final int CoreResStringsInfoHeaderStep2 = 2131951829;

    @StringRes
    public static final int CoreResStringsInfoHeaderStep3 = 2131951830;

    @StringRes
    public static final int CoreResStringsLetSimplerHandleMissedCalls = 2131951831;

    @StringRes
    public static final int CoreResStringsLetsDoThis = 2131951832;

    @StringRes
    public static final int CoreResStringsLookup = 2131951833;

    @StringRes
    public static final int CoreResStringsLookupDescription = 2131951834;

    @StringRes
    public static final int CoreResStringsLookupResult = 2131951835;

    @StringRes
    public static final int CoreResStringsLoudspeaker = 2131951836;

    @StringRes
    public static final int CoreResStringsLoudspeakerOff = 2131951837;

    @StringRes
    public static final int CoreResStringsMaybeLater = 2131951838;

    @StringRes
    public static final int CoreResStringsMergeAllDuplicates = 2131951839;

    @StringRes
    public static final int CoreResStringsMissedCalls = 2131951840;

    @StringRes
    public static final int CoreResStringsMissedCallsNotifications = 2131951841;

    @StringRes
    public static final int CoreResStringsMissingNotificationsBadgeTitle = 2131951842;

    @StringRes
    public static final int CoreResStringsMissingPermissionDialer = 2131951843;

    @StringRes
    public static final int CoreResStringsMissingPermissionMergeBackup = 2131951844;

    @StringRes
    public static final int CoreResStringsMore = 2131951845;

    @StringRes
    public static final int CoreResStringsMoreAbout = 2131951846;

    @StringRes
    public static final int CoreResStringsMoreAccount = 2131951847;

    @StringRes
    public static final int CoreResStringsMoreAppBackup = 2131951848;

    @StringRes
    public static final int CoreResStringsMoreAppCleaner = 2131951849;

    @StringRes
    public static final int CoreResStringsMoreRateUs = 2131951850;

    @StringRes
    public static final int CoreResStringsMoreRecommendedApp = 2131951851;

    @StringRes
    public static final int CoreResStringsMoreSetDefaultDialer = 2131951852;

    @StringRes
    public static final int CoreResStringsMoreSettings = 2131951853;

    @StringRes
    public static final int CoreResStringsMoreShare = 2131951854;

    @StringRes
    public static final int CoreResStringsMoreSupport = 2131951855;

    @StringRes
    public static final int CoreResStringsMoreVersion = 2131951856;

    @StringRes
    public static final int CoreResStringsMute = 2131951857;

    @StringRes
    public static final int CoreResStringsMuteOff = 2131951858;

    @StringRes
    public static final int CoreResStringsNMore = 2131951859;

    @StringRes
    public static final int CoreResStringsNext = 2131951860;

    @StringRes
    public static final int CoreResStringsNoBlockedCall = 2131951861;

    @StringRes
    public static final int CoreResStringsNoBlockedCallDescription = 2131951862;

    @StringRes
    public static final int CoreResStringsNoContactDescription = 2131951863;

    @StringRes
    public static final int CoreResStringsNoContactHere = 2131951864;

    @StringRes
    public static final int CoreResStringsNoContactsInBlacklistMessage = 2131951865;

    @StringRes
    public static final int CoreResStringsNoContactsInBlacklistTitle = 2131951866;

    @StringRes
    public static final int CoreResStringsNoFavoriteDescription = 2131951867;

    @StringRes
    public static final int CoreResStringsNoFavoriteYet = 2131951868;

    @StringRes
    public static final int CoreResStringsNoMatchesFound = 2131951869;

    @StringRes
    public static final int CoreResStringsNoNumbersInBlacklistMessage = 2131951870;

    @StringRes
    public static final int CoreResStringsNoNumbersInBlacklistTitle = 2131951871;

    @StringRes
    public static final int CoreResStringsNoResultDescription = 2131951872;

    @StringRes
    public static final int CoreResStringsNoResultFor = 2131951873;

    @StringRes
    public static final int CoreResStringsNothingHereYet = 2131951874;

    @StringRes
    public static final int CoreResStringsNotifyOnNewDuplicates = 2131951875;

    @StringRes
    public static final int CoreResStringsNumberIdentification = 2131951876;

    @StringRes
    public static final int CoreResStringsNumberIdentified = 2131951877;

    @StringRes
    public static final int CoreResStringsOK = 2131951878;

    @StringRes
    public static final int CoreResStringsOlder = 2131951879;

    @StringRes
    public static final int CoreResStringsOnHold = 2131951880;

    @StringRes
    public static final int CoreResStringsOnHoldOff = 2131951881;

    @StringRes
    public static final int CoreResStringsOnTopBadgeTitle = 2131951882;

    @StringRes
    public static final int CoreResStringsPermissionNeeded = 2131951883;

    @StringRes
    public static final int CoreResStringsPersonalizationDescription = 2131951884;

    @StringRes
    public static final int CoreResStringsPersonalizationHeader = 2131951885;

    @StringRes
    public static final int CoreResStringsPleaseNoteDialogMessage = 2131951886;

    @StringRes
    public static final int CoreResStringsPleaseNoteDialogTitle = 2131951887;

    @StringRes
    public static final int CoreResStringsPrivacyPolicy = 2131951888;

    @StringRes
    public static final int CoreResStringsProtect = 2131951889;

    @StringRes
    public static final int CoreResStringsProtectFromSpam = 2131951890;

    @StringRes
    public static final int CoreResStringsProtectFromSpamDescription = 2131951891;

    @StringRes
    public static final int CoreResStringsRecent = 2131951892;

    @StringRes
    public static final int CoreResStringsRecentNoCallsDescription = 2131951893;

    @StringRes
    public static final int CoreResStringsRecentNoCallsTitle = 2131951894;

    @StringRes
    public static final int CoreResStringsRecentNoContactCallsTitle = 2131951895;

    @StringRes
    public static final int CoreResStringsRecentNoIdentifiedCallsTitle = 2131951896;

    @StringRes
    public static final int CoreResStringsRecentNoMissedCallsTitle = 2131951897;

    @StringRes
    public static final int CoreResStringsRecentNoSpamCallsTitle = 2131951898;

    @StringRes
    public static final int CoreResStringsRememberThisChoice = 2131951899;

    @StringRes
    public static final int CoreResStringsRemoveLog = 2131951900;

    @StringRes
    public static final int CoreResStringsReplyWithMessage = 2131951901;

    @StringRes
    public static final int CoreResStringsSadlyWontWorkWithoutAccess = 2131951902;

    @StringRes
    public static final int CoreResStringsSearch = 2131951903;

    @StringRes
    public static final int CoreResStringsSearchContacts = 2131951904;

    @StringRes
    public static final int CoreResStringsSearchRecent = 2131951905;

    @StringRes
    public static final int CoreResStringsSearchingForEnrichment = 2131951906;

    @StringRes
    public static final int CoreResStringsSeeRicherProfile = 2131951907;

    @StringRes
    public static final int CoreResStringsSelectAll = 2131951908;

    @StringRes
    public static final int CoreResStringsSelectionMany = 2131951909;

    @StringRes
    public static final int CoreResStringsSelectionZero = 2131951910;

    @StringRes
    public static final int CoreResStringsSetAsDefault = 2131951911;

    @StringRes
    public static final int CoreResStringsSettings = 2131951912;

    @StringRes
    public static final int CoreResStringsSettingsCallerId = 2131951913;

    @StringRes
    public static final int CoreResStringsSettingsContactList = 2131951914;

    @StringRes
    public static final int CoreResStringsSettingsDialer = 2131951915;

    @StringRes
    public static final int CoreResStringsSettingsDisplayLanguage = 2131951916;

    @StringRes
    public static final int CoreResStringsSettingsFavoriteClickAction = 2131951917;

    @StringRes
    public static final int CoreResStringsSettingsNotifications = 2131951918;

    @StringRes
    public static final int CoreResStringsSettingsSectionGeneral = 2131951919;

    @StringRes
    public static final int CoreResStringsSettingsSectionMore = 2131951920;

    @StringRes
    public static final int CoreResStringsSettingsStartupScreen = 2131951921;

    @StringRes
    public static final int CoreResStringsSettingsStyle = 2131951922;

    @StringRes
    public static final int CoreResStringsShareDataDescription = 2131951923;

    @StringRes
    public static final int CoreResStringsShareDataTitle = 2131951924;

    @StringRes
    public static final int CoreResStringsShowCallerDetailsAfterCall = 2131951925;

    @StringRes
    public static final int CoreResStringsShowDialPad = 2131951926;

    @StringRes
    public static final int CoreResStringsShowFrequentlyUsedContacts = 2131951927;

    @StringRes
    public static final int CoreResStringsShowMore = 2131951928;

    @StringRes
    public static final int CoreResStringsShowOnlyContactsWithPhones = 2131951929;

    @StringRes
    public static final int CoreResStringsShowSuggestedSection = 2131951930;

    @StringRes
    public static final int CoreResStringsShowUnknownCallers = 2131951931;

    @StringRes
    public static final int CoreResStringsSignIn = 2131951932;

    @StringRes
    public static final int CoreResStringsSignOut = 2131951933;

    @StringRes
    public static final int CoreResStringsSkip = 2131951934;

    @StringRes
    public static final int CoreResStringsSlideUp = 2131951935;

    @StringRes
    public static final int CoreResStringsSortOrder = 2131951936;

    @StringRes
    public static final int CoreResStringsSpamCalls = 2131951937;

    @StringRes
    public static final int CoreResStringsStop = 2131951938;

    @StringRes
    public static final int CoreResStringsStopEnrichmentMessage = 2131951939;

    @StringRes
    public static final int CoreResStringsStopEnrichmentTitle = 2131951940;

    @StringRes
    public static final int CoreResStringsStyleCustom = 2131951941;

    @StringRes
    public static final int CoreResStringsStyleDarkScheme = 2131951942;

    @StringRes
    public static final int CoreResStringsStyleDynamicColorMessage = 2131951943;

    @StringRes
    public static final int CoreResStringsStyleDynamicColorTitle = 2131951944;

    @StringRes
    public static final int CoreResStringsStyleDynamicColors = 2131951945;

    @StringRes
    public static final int CoreResStringsStyleGradient = 2131951946;

    @StringRes
    public static final int CoreResStringsStyleGradientBackground = 2131951947;

    @StringRes
    public static final int CoreResStringsStyleGray = 2131951948;

    @StringRes
    public static final int CoreResStringsStyleLightScheme = 2131951949;

    @StringRes
    public static final int CoreResStringsStyleLightness = 2131951950;

    @StringRes
    public static final int CoreResStringsStyleLilac = 2131951951;

    @StringRes
    public static final int CoreResStringsStyleMatcha = 2131951952;

    @StringRes
    public static final int CoreResStringsStylePeach = 2131951953;

    @StringRes
    public static final int CoreResStringsStylePebble = 2131951954;

    @StringRes
    public static final int CoreResStringsStyleSimpler = 2131951955;

    @StringRes
    public static final int CoreResStringsStyleSimplerHighContrast = 2131951956;

    @StringRes
    public static final int CoreResStringsStyleSimplerMediumContrast = 2131951957;

    @StringRes
    public static final int CoreResStringsStyleSky = 2131951958;

    @StringRes
    public static final int CoreResStringsStyleSolidBackground = 2131951959;

    @StringRes
    public static final int CoreResStringsStyleSunshine = 2131951960;

    @StringRes
    public static final int CoreResStringsStyleSystemDefaultScheme = 2131951961;

    @StringRes
    public static final int CoreResStringsStyleTurquoise = 2131951962;

    @StringRes
    public static final int CoreResStringsStyleVariants = 2131951963;

    @StringRes
    public static final int CoreResStringsSuggested = 2131951964;

    @StringRes
    public static final int CoreResStringsSummary = 2131951965;

    @StringRes
    public static final int CoreResStringsT9Language = 2131951966;

    @StringRes
    public static final int CoreResStringsTapToLogin = 2131951967;

    @StringRes
    public static final int CoreResStringsTermsAndConditions = 2131951968;

    @StringRes
    public static final int CoreResStringsTermsOfUse = 2131951969;

    @StringRes
    public static final int CoreResStringsTitleAddCall = 2131951970;

    @StringRes
    public static final int CoreResStringsTitleDialPad = 2131951971;

    @StringRes
    public static final int CoreResStringsTitleLoudspeaker = 2131951972;

    @StringRes
    public static final int CoreResStringsTitleMerge = 2131951973;

    @StringRes
    public static final int CoreResStringsTitleMute = 2131951974;

    @StringRes
    public static final int CoreResStringsTitleSwap = 2131951975;

    @StringRes
    public static final int CoreResStringsToday = 2131951976;

    @StringRes
    public static final int CoreResStringsToneOnKeypress = 2131951977;

    @StringRes
    public static final int CoreResStringsUnblockAll = 2131951978;

    @StringRes
    public static final int CoreResStringsUnblockNumber = 2131951979;

    @StringRes
    public static final int CoreResStringsUnknownIdentified = 2131951980;

    @StringRes
    public static final int CoreResStringsVibrateOnKeypress = 2131951981;

    @StringRes
    public static final int CoreResStringsWelcomeDescription = 2131951982;

    @StringRes
    public static final int CoreResStringsWelcomeEasyCallerId = 2131951983;

    @StringRes
    public static final int CoreResStringsWelcomeHeader = 2131951984;

    @StringRes
    public static final int CoreResStringsWhatsNew = 2131951985;

    @StringRes
    public static final int CoreResStringsWhatsNewDescription1 = 2131951986;

    @StringRes
    public static final int CoreResStringsWhatsNewDescription2 = 2131951987;

    @StringRes
    public static final int CoreResStringsWhatsNewDescription3 = 2131951988;

    @StringRes
    public static final int CoreResStringsWhatsNewDescription4 = 2131951989;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle1 = 2131951990;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle2 = 2131951991;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle3 = 2131951992;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle4 = 2131951993;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle5 = 2131951994;

    @StringRes
    public static final int CoreResStringsWhatsNewExTitle6 = 2131951995;

    @StringRes
    public static final int CoreResStringsWhatsNewMeetNew = 2131951996;

    @StringRes
    public static final int CoreResStringsWhatsNewTitle1 = 2131951997;

    @StringRes
    public static final int CoreResStringsWhatsNewTitle2 = 2131951998;

    @StringRes
    public static final int CoreResStringsWhatsNewTitle3 = 2131951999;

    @StringRes
    public static final int CoreResStringsWhatsNewTitle4 = 2131952000;

    @StringRes
    public static final int CoreResStringsYesterday = 2131952001;
  }

  public static final class plurals {
    @PluralsRes
    public static final int CoreResStringsContactBlockTitle = 2131820544;

    @PluralsRes
    public static final int CoreResStringsContactDeletionTitle = 2131820545;

    @PluralsRes
    public static final int CoreResStringsContactEnriched = 2131820546;

    @PluralsRes
    public static final int CoreResStringsContactUnblockTitle = 2131820547;

    @PluralsRes
    public static final int CoreResStringsDurationHours = 2131820548;

    @PluralsRes
    public static final int CoreResStringsDurationMinutes = 2131820549;

    @PluralsRes
    public static final int CoreResStringsDurationSeconds = 2131820550;

    @PluralsRes
    public static final int CoreResStringsEnrichNContacts = 2131820551;

    @PluralsRes
    public static final int CoreResStringsRecentBlockMessage = 2131820552;

    @PluralsRes
    public static final int CoreResStringsRecentDeletionMessage = 2131820553;

    @PluralsRes
    public static final int CoreResStringsRecentUnblockMessage = 2131820554;
  }
}
