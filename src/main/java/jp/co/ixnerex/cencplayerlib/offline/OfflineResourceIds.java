/*
 * Holds the offline screens' resource ids in two sets: 145 numbered fields given literal values in
 * a static initializer, and named fields copied from R.string. The numbered ones are blank finals,
 * so they are not compile-time constants: other classes read them when this class initializes
 * rather than inlining them, and they cannot be switch case labels. Static and field initializers
 * run in textual order, so the static block finishes before the named fields below are set, and
 * the aliases at the end read fields already assigned.
 */
package jp.co.ixnerex.cencplayerlib.offline;

// オフライン機能のリソースID
public final class OfflineResourceIds {

    /**
     * Upper-case A to O each have a base, 0 and 1 field, P to Z only base and 0, and lower-case a
     * to z all three: 15×3 + 11×2 + 26×3 = 145. Each is a blank final, so the static block must
     * assign every one exactly once or the class won't compile; a new name here needs a matching
     * assignment.
     */
    public static final int resA, resA0, resA1,
    resB, resB0, resB1,
    resC, resC0, resC1,
    resD, resD0, resD1,
    resE, resE0, resE1,
    resF, resF0, resF1,
    resG, resG0, resG1,
    resH, resH0, resH1,
    resI, resI0, resI1,
    resJ, resJ0, resJ1,
    resK, resK0, resK1,
    resL, resL0, resL1,
    resM, resM0, resM1,
    resN, resN0, resN1,
    resO, resO0, resO1,
    resP, resP0,
    resQ, resQ0,
    resR, resR0,
    resS, resS0,
    resT, resT0,
    resU, resU0,
    resV, resV0,
    resW, resW0,
    resX, resX0,
    resY, resY0,
    resZ, resZ0,

    resLowerA, resLowerA0, resLowerA1,
    resLowerB, resLowerB0, resLowerB1,
    resLowerC, resLowerC0, resLowerC1,
    resLowerD, resLowerD0, resLowerD1,
    resLowerE, resLowerE0, resLowerE1,
    resLowerF, resLowerF0, resLowerF1,
    resLowerG, resLowerG0, resLowerG1,
    resLowerH, resLowerH0, resLowerH1,
    resLowerI, resLowerI0, resLowerI1,
    resLowerJ, resLowerJ0, resLowerJ1,
    resLowerK, resLowerK0, resLowerK1,
    resLowerL, resLowerL0, resLowerL1,
    resLowerM, resLowerM0, resLowerM1,
    resLowerN, resLowerN0, resLowerN1,
    resLowerO, resLowerO0, resLowerO1,
    resLowerP, resLowerP0, resLowerP1,
    resLowerQ, resLowerQ0, resLowerQ1,
    resLowerR, resLowerR0, resLowerR1,
    resLowerS, resLowerS0, resLowerS1,
    resLowerT, resLowerT0, resLowerT1,
    resLowerU, resLowerU0, resLowerU1,
    resLowerV, resLowerV0, resLowerV1,
    resLowerW, resLowerW0, resLowerW1,
    resLowerX, resLowerX0, resLowerX1,
    resLowerY, resLowerY0, resLowerY1,
    resLowerZ, resLowerZ0, resLowerZ1;

    static {
        // Each column rises with the letter, and the six columns use disjoint ranges (lower base,
        // upper base, lower 0, upper 0, lower 1, upper 1, in ascending order), so all 145 values
        // are distinct. The upper base run is the only fully even one: resA = 2131886676 to resZ =
        // 2131886701, step one, since 676 + 25 = 701.
        resA = 2131886676;
        // The upper 0 column is uneven at its start (resA0 = 2131886747, resB0 = 2131886749, resC0
        // = 2131886752), then runs one apart from resH0 = 2131886775 to resZ0 = 2131886793, so an
        // id can't be derived from the letter's position.
        resA0 = 2131886747;
        // The upper 1 column runs one apart from resA1 = 2131886825 to resG1 = 2131886831, then
        // jumps to resH1 = 2131886924 and ends at resO1 = 2131887002.
        resA1 = 2131886825;
        resB = 2131886677;
        resB0 = 2131886749;
        resB1 = 2131886826;
        resC = 2131886678;
        resC0 = 2131886752;
        resC1 = 2131886827;
        resD = 2131886679;
        resD0 = 2131886753;
        resD1 = 2131886828;
        resE = 2131886680;
        resE0 = 2131886762;
        resE1 = 2131886829;
        resF = 2131886681;
        resF0 = 2131886766;
        resF1 = 2131886830;
        resG = 2131886682;
        resG0 = 2131886774;
        resG1 = 2131886831;
        resH = 2131886683;
        resH0 = 2131886775;
        resH1 = 2131886924;
        resI = 2131886684;
        resI0 = 2131886776;
        resI1 = 2131886925;
        resJ = 2131886685;
        resJ0 = 2131886777;
        resJ1 = 2131886931;
        resK = 2131886686;
        resK0 = 2131886778;
        resK1 = 2131886933;
        resL = 2131886687;
        resL0 = 2131886779;
        resL1 = 2131886934;
        resM = 2131886688;
        resM0 = 2131886780;
        resM1 = 2131886936;
        resN = 2131886689;
        resN0 = 2131886781;
        resN1 = 2131886937;
        resO = 2131886690;
        resO0 = 2131886782;
        resO1 = 2131887002;
        // From P on only the base and 0 fields exist; resP1 through resZ1 are not declared.
        resP = 2131886691;
        resP0 = 2131886783;
        resQ = 2131886692;
        resQ0 = 2131886784;
        resR = 2131886693;
        resR0 = 2131886785;
        resS = 2131886694;
        resS0 = 2131886786;
        resT = 2131886695;
        resT0 = 2131886787;
        resU = 2131886696;
        resU0 = 2131886788;
        resV = 2131886697;
        resV0 = 2131886789;
        resW = 2131886698;
        resW0 = 2131886790;
        resX = 2131886699;
        resX0 = 2131886791;
        resY = 2131886700;
        resY0 = 2131886792;
        resZ = 2131886701;
        resZ0 = 2131886793;

        // The lower base column is the least even: resLowerA = 2131886292 sits far below resLowerB
        // = 2131886639, b to n run one apart up to 2131886651, then o, p, q and v each skip
        // values, and resLowerZ = 2131886675 is one below resA.
        resLowerA = 2131886292;
        // The lower 0 column runs from resLowerA0 = 2131886702, one above resZ, to resLowerZ0 =
        // 2131886744, and is one apart only from g to o (2131886714 to 2131886722).
        resLowerA0 = 2131886702;
        // The lower 1 column runs from resLowerA1 = 2131886794, one above resZ0, to resLowerZ1 =
        // 2131886824, one below resA1.
        resLowerA1 = 2131886794;
        resLowerB = 2131886639;
        resLowerB0 = 2131886703;
        resLowerB1 = 2131886795;
        resLowerC = 2131886640;
        resLowerC0 = 2131886704;
        resLowerC1 = 2131886796;
        resLowerD = 2131886641;
        resLowerD0 = 2131886709;
        resLowerD1 = 2131886797;
        resLowerE = 2131886642;
        resLowerE0 = 2131886710;
        resLowerE1 = 2131886798;
        resLowerF = 2131886643;
        resLowerF0 = 2131886713;
        resLowerF1 = 2131886799;
        resLowerG = 2131886644;
        resLowerG0 = 2131886714;
        resLowerG1 = 2131886803;
        resLowerH = 2131886645;
        resLowerH0 = 2131886715;
        resLowerH1 = 2131886804;
        resLowerI = 2131886646;
        resLowerI0 = 2131886716;
        resLowerI1 = 2131886806;
        resLowerJ = 2131886647;
        resLowerJ0 = 2131886717;
        resLowerJ1 = 2131886807;
        resLowerK = 2131886648;
        resLowerK0 = 2131886718;
        resLowerK1 = 2131886808;
        resLowerL = 2131886649;
        resLowerL0 = 2131886719;
        resLowerL1 = 2131886809;
        resLowerM = 2131886650;
        resLowerM0 = 2131886720;
        resLowerM1 = 2131886810;
        resLowerN = 2131886651;
        resLowerN0 = 2131886721;
        resLowerN1 = 2131886811;
        resLowerO = 2131886658;
        resLowerO0 = 2131886722;
        resLowerO1 = 2131886812;
        resLowerP = 2131886662;
        resLowerP0 = 2131886724;
        resLowerP1 = 2131886813;
        resLowerQ = 2131886664;
        resLowerQ0 = 2131886727;
        resLowerQ1 = 2131886814;
        resLowerR = 2131886665;
        resLowerR0 = 2131886729;
        resLowerR1 = 2131886815;
        resLowerS = 2131886666;
        resLowerS0 = 2131886730;
        resLowerS1 = 2131886816;
        resLowerT = 2131886667;
        resLowerT0 = 2131886731;
        resLowerT1 = 2131886817;
        resLowerU = 2131886668;
        resLowerU0 = 2131886732;
        resLowerU1 = 2131886819;
        resLowerV = 2131886671;
        resLowerV0 = 2131886734;
        resLowerV1 = 2131886820;
        resLowerW = 2131886672;
        resLowerW0 = 2131886735;
        resLowerW1 = 2131886821;
        resLowerX = 2131886673;
        resLowerX0 = 2131886736;
        resLowerX1 = 2131886822;
        resLowerY = 2131886674;
        resLowerY0 = 2131886737;
        resLowerY1 = 2131886823;
        resLowerZ = 2131886675;
        resLowerZ0 = 2131886744;
        resLowerZ1 = 2131886824;
    }


    // Named strings of the offline screens (the numbered fields above carry no names).
    public static final int iconTitle = R.string.iconTitle;
    /**
     * Unlike the literals above, these follow whatever id R.string holds in the build, so a
     * changed resource id needs no edit here as long as the name stays.
     */
    public static final int formattedMessage = R.string.formattedMessage;
    public static final int messageArgument = R.string.messageArgument;
    public static final int confirmLabel = R.string.confirmLabel;
    public static final int cancelLabel = R.string.cancelLabel;
    public static final int plainFormattedTitle = R.string.plainFormattedTitle;
    public static final int plainFormattedMessage = R.string.plainFormattedMessage;
    public static final int closeLabel = R.string.closeLabel;
    public static final int codedFormattedMessage = R.string.codedFormattedMessage;
    public static final int commonTitle = R.string.commonTitle;
    public static final int conditionalMessageTrue = R.string.conditionalMessageTrue;
    public static final int conditionalMessageFalse = R.string.conditionalMessageFalse;
    public static final int noticeMessage = R.string.noticeMessage;
    public static final int dismissibleNoticeMessage = R.string.dismissibleNoticeMessage;
    public static final int titledCodeMessage = R.string.titledCodeMessage;
    public static final int acceptLabel = R.string.acceptLabel;
    public static final int declineLabel = R.string.declineLabel;
    public static final int singleChoiceMessage = R.string.singleChoiceMessage;
    public static final int multipleChoiceMessage = R.string.multipleChoiceMessage;
    public static final int infoMessage = R.string.infoMessage;
    public static final int sourcedTitle = R.string.sourcedTitle;
    public static final int sourcedMessage = R.string.sourcedMessage;
    public static final int sourcedOkLabel = R.string.sourcedOkLabel;
    public static final int typedNoticeTitle = R.string.typedNoticeTitle;
    public static final int typedNoticeMessage = R.string.typedNoticeMessage;
    public static final int promptOkLabel = R.string.promptOkLabel;
    public static final int codedPromptTitle = R.string.codedPromptTitle;
    public static final int codedPromptMessage = R.string.codedPromptMessage;
    public static final int codedReportTitle = R.string.codedReportTitle;
    public static final int codedReportMessage = R.string.codedReportMessage;
    public static final int promptTitle = R.string.promptTitle;
    public static final int promptMessage = R.string.promptMessage;
    public static final int simpleInfoMessage = R.string.simpleInfoMessage;
    public static final int warningMessage = R.string.warningMessage;
    public static final int codedNoticeMessage = R.string.codedNoticeMessage;
    public static final int statusMessage = R.string.statusMessage;
    public static final int setupUpdateTitle = R.string.setupUpdateTitle;
    public static final int setupMessage = R.string.setupMessage;
    public static final int updateMessage = R.string.updateMessage;
    public static final int updateOkLabel = R.string.updateOkLabel;
    public static final int choiceOutcomeMessageTrue = R.string.choiceOutcomeMessageTrue;
    public static final int choiceOutcomeMessageFalse = R.string.choiceOutcomeMessageFalse;
    public static final int persistentMessage = R.string.persistentMessage;
    public static final int alertMessage = R.string.alertMessage;
    public static final int checkedMessageFormat = R.string.checkedMessageFormat;
    public static final int checkBoxText = R.string.checkBoxText;
    public static final int noThumbnailText = R.string.noThumbnailText;
    public static final int locationLabel = R.string.locationLabel;
    public static final int storageInternal = R.string.storageInternal;
    public static final int storageExternal = R.string.storageExternal;
    public static final int downloadedSizeLabel = R.string.downloadedSizeLabel;
    public static final int errorContentInvalid = R.string.errorContentInvalid;
    public static final int errorTimeout = R.string.errorTimeout;
    public static final int errorContentMissing = R.string.errorContentMissing;
    public static final int errorLicenseBlocked = R.string.errorLicenseBlocked;
    public static final int errorLicenseExpired = R.string.errorLicenseExpired;
    public static final int errorPlaybackSize = R.string.errorPlaybackSize;
    public static final int errorPeriodSize = R.string.errorPeriodSize;
    public static final int errorUnknown = R.string.errorUnknown;
    public static final int playbackPeriodLabel = R.string.playbackPeriodLabel;
    public static final int periodExpired = R.string.periodExpired;
    public static final int periodUnlimited = R.string.periodUnlimited;
    public static final int licenseStatusLabel = R.string.licenseStatusLabel;
    public static final int licenseStatusUnknown = R.string.licenseStatusUnknown;
    public static final int licenseUnavailable = R.string.licenseUnavailable;
    public static final int statusLicenseExpired = R.string.statusLicenseExpired;
    public static final int statusPending = R.string.statusPending;
    public static final int statusDownloading = R.string.statusDownloading;
    public static final int statusDownloaded = R.string.statusDownloaded;
    public static final int statusCancelled = R.string.statusCancelled;
    public static final int causeFileMissing = R.string.causeFileMissing;
    public static final int causeInvalidContent = R.string.causeInvalidContent;
    public static final int causeIntegrityError = R.string.causeIntegrityError;
    public static final int causeNoResponse = R.string.causeNoResponse;
    public static final int causeSecuredError = R.string.causeSecuredError;
    public static final int causeUnavailable = R.string.causeUnavailable;
    public static final int causeLocked = R.string.causeLocked;
    public static final int causeOther = R.string.causeOther;
    /**
     * Aliased below as resPlayerActivityClass; both names hold the same id and cannot diverge.
     */
    public static final int playerActivityClass = R.string.playerActivityClass;
    /**
     * Aliased below as resSelectedSuffix.
     */
    public static final int selectedCount = R.string.selectedCount;
    public static final int resDownloadPending = R.string.resDownloadPending;
    public static final int resDownloadRetryWaiting = R.string.resDownloadRetryWaiting;
    public static final int resDownloadNoNetwork = R.string.resDownloadNoNetwork;
    public static final int resDownloadNoWifi = R.string.resDownloadNoWifi;
    public static final int resCheckingLicense = R.string.resCheckingLicense;
    public static final int resDownloadProgressStatus = R.string.resDownloadProgressStatus;
    public static final int resDownloading = R.string.resDownloading;
    /**
     * Aliases copy fields declared above: resPlayerActivityClass equals playerActivityClass,
     * resSelectedSuffix equals selectedCount and resUnsupportedMediaType equals
     * unsupportedContent. Reading a static field by simple name before its declaration is a
     * compile error, so each alias must stay after its source; within this declaration
     * unsupportedContent is declared, and set, before resUnsupportedMediaType reads it.
     */
    public static final int resPlayerActivityClass = playerActivityClass, resSelectedSuffix = selectedCount,
            unsupportedContent = R.string.unsupported_content, resUnsupportedMediaType = unsupportedContent;
}
