/*
 * Gathers int resource ids for the app's screens in one class. Some fields are named aliases that
 * read resources.R or this package's R. A long run of others are fixed literal ids. Every field is
 * a public static final int, so a caller gets an id, not text, and must look the text or view up
 * through Android resources.
 */
package app.resources;

public final class ResourceIds
{
  // library, downloads, settings: settings, storage selection and offline storage.
  public static final int settingsTitle = resources.R.string.settingsTitle, firstSettingsListKey = resources.R.string.orientationPrefKey,
      secondSettingsListKey = resources.R.string.tabModeKey, thirdSettingsListKey = resources.R.string.librarySortKey,
      laboratoryListKey = resources.R.string.termsCheckKey, aboutTitle = resources.R.string.aboutTitle,
      aboutVersionKey = resources.R.string.aboutVersionKey, aboutVersionSummary = resources.R.string.aboutVersionSummary,
      storageSelectTitle = resources.R.string.storageSelectTitle, cancelLabel = resources.R.string.storageCancelLabel,
      noStorageMessage = resources.R.string.noStorageMessage;

  // news: the news tab title and the empty news list text.
  public static final int newsTabTitle = resources.R.string.news_tab_title, newsEmptyText = resources.R.string.news_empty_text;

  /**
   * From here the ids are plain literals, not references into a generated R class, so a rebuild
   * that renumbers resources leaves them as written. Each name repeats its value in hexadecimal:
   * 0x7f1200ac is 2131886252. Every value starts 2131..., below Integer.MAX_VALUE 2147483647, so
   * none turns negative.
   */
  public static final int resource7f1200ac = 2131886252;

  public static final int resource7f1202f6 = 2131886838;

  public static final int resource7f1203b1 = 2131887025;

  public static final int resource7f120412 = 2131887122;

  public static final int resource7f1200ae = 2131886254;

  public static final int resource7f120301 = 2131886849;

  public static final int resource7f1203b2 = 2131887026;

  public static final int resource7f120413 = 2131887123;

  public static final int resource7f1200b0 = 2131886256;

  public static final int resource7f12030f = 2131886863;

  public static final int resource7f1203b3 = 2131887027;

  public static final int resource7f120414 = 2131887124;

  public static final int resource7f1200b2 = 2131886258;

  public static final int resource7f120313 = 2131886867;

  public static final int resource7f1203b6 = 2131887030;

  public static final int resource7f120415 = 2131887125;

  public static final int resource7f1200b3 = 2131886259;

  public static final int resource7f120314 = 2131886868;

  public static final int resource7f1203b7 = 2131887031;

  public static final int resource7f120416 = 2131887126;

  public static final int resource7f1200b4 = 2131886260;

  public static final int resource7f120315 = 2131886869;

  public static final int resource7f1203b8 = 2131887032;

  public static final int resource7f120417 = 2131887127;

  public static final int resource7f1200b8 = 2131886264;

  public static final int resource7f120316 = 2131886870;

  public static final int resource7f1203b9 = 2131887033;

  public static final int resource7f120418 = 2131887128;

  public static final int resource7f1200b9 = 2131886265;

  public static final int resource7f12031d = 2131886877;

  public static final int resource7f1203ba = 2131887034;

  public static final int resource7f120419 = 2131887129;

  public static final int resource7f1200ba = 2131886266;

  public static final int resource7f12031e = 2131886878;

  public static final int resource7f1203bb = 2131887035;

  public static final int resource7f12041a = 2131887130;

  public static final int resource7f1200bb = 2131886267;

  public static final int resource7f12031f = 2131886879;

  public static final int resource7f1203bc = 2131887036;

  public static final int resource7f120422 = 2131887138;

  public static final int resource7f1200bc = 2131886268;

  public static final int resource7f120326 = 2131886886;

  public static final int resource7f1203bd = 2131887037;

  public static final int resource7f120423 = 2131887139;

  public static final int resource7f1200bf = 2131886271;

  public static final int resource7f120327 = 2131886887;

  public static final int resource7f1203be = 2131887038;

  public static final int resource7f12042e = 2131887150;

  public static final int resource7f1200c0 = 2131886272;

  public static final int resource7f12032a = 2131886890;

  public static final int resource7f1203bf = 2131887039;

  public static final int resource7f12042f = 2131887151;

  public static final int resource7f1200ca = 2131886282;

  public static final int resource7f12032f = 2131886895;

  public static final int resource7f1203c0 = 2131887040;

  public static final int resource7f120430 = 2131887152;

  public static final int resource7f1200d0 = 2131886288;

  public static final int resource7f120334 = 2131886900;

  public static final int resource7f1203c1 = 2131887041;

  public static final int resource7f120431 = 2131887153;

  public static final int resource7f1200ed = 2131886317;

  public static final int resource7f120335 = 2131886901;

  public static final int resource7f1203c2 = 2131887042;

  public static final int resource7f120440 = 2131887168;

  public static final int resource7f1200f9 = 2131886329;

  public static final int resource7f120336 = 2131886902;

  public static final int resource7f1203c3 = 2131887043;

  public static final int resource7f120441 = 2131887169;

  public static final int resource7f1200fc = 2131886332;

  public static final int resource7f120337 = 2131886903;

  public static final int resource7f1203c4 = 2131887044;

  public static final int resource7f120442 = 2131887170;

  public static final int resource7f1200fd = 2131886333;

  public static final int resource7f120338 = 2131886904;

  public static final int resource7f1203c5 = 2131887045;

  public static final int resource7f120443 = 2131887171;

  public static final int resource7f120100 = 2131886336;

  public static final int resource7f120339 = 2131886905;

  public static final int resource7f1203c6 = 2131887046;

  public static final int resource7f120449 = 2131887177;

  public static final int resource7f120101 = 2131886337;

  public static final int resource7f12033b = 2131886907;

  public static final int resource7f1203c7 = 2131887047;

  public static final int resource7f12044a = 2131887178;

  public static final int resource7f120102 = 2131886338;

  public static final int resource7f12033d = 2131886909;

  public static final int resource7f1203c8 = 2131887048;

  public static final int resource7f12044b = 2131887179;

  public static final int resource7f120103 = 2131886339;

  public static final int resource7f12033f = 2131886911;

  public static final int resource7f1203c9 = 2131887049;

  public static final int resource7f12044c = 2131887180;

  public static final int resource7f120104 = 2131886340;

  public static final int resource7f120386 = 2131886982;

  public static final int resource7f1203ca = 2131887050;

  public static final int resource7f12044d = 2131887181;

  public static final int resource7f120107 = 2131886343;

  public static final int resource7f120387 = 2131886983;

  public static final int resource7f1203cb = 2131887051;

  public static final int resource7f12044e = 2131887182;

  public static final int resource7f120109 = 2131886345;

  public static final int resource7f120388 = 2131886984;

  public static final int resource7f1203cc = 2131887052;

  public static final int resource7f12044f = 2131887183;

  /**
   * List order is not numeric order: 2131886130 here is lower than 2131886252 at the head of the
   * block, so find an id by its value, not by its neighbours.
   */
  public static final int resource7f120032 = 2131886130;

  public static final int resource7f12010d = 2131886349;

  public static final int resource7f12038a = 2131886986;

  public static final int resource7f1203cd = 2131887053;

  public static final int resource7f120450 = 2131887184;

  public static final int resource7f120038 = 2131886136;

  public static final int resource7f12010e = 2131886350;

  public static final int resource7f12038b = 2131886987;

  public static final int resource7f1203ce = 2131887054;

  public static final int resource7f12003f = 2131886143;

  public static final int resource7f12010f = 2131886351;

  public static final int resource7f12038c = 2131886988;

  public static final int resource7f1203cf = 2131887055;

  public static final int resource7f120044 = 2131886148;

  public static final int resource7f120110 = 2131886352;

  public static final int resource7f12038d = 2131886989;

  public static final int resource7f1203d0 = 2131887056;

  public static final int resource7f120046 = 2131886150;

  public static final int resource7f120132 = 2131886386;

  public static final int resource7f12038f = 2131886991;

  public static final int resource7f1203d1 = 2131887057;

  public static final int resource7f120047 = 2131886151;

  public static final int resource7f120176 = 2131886454;

  public static final int resource7f120390 = 2131886992;

  public static final int resource7f1203d2 = 2131887058;

  public static final int resource7f120048 = 2131886152;

  public static final int resource7f12017e = 2131886462;

  public static final int resource7f120391 = 2131886993;

  public static final int resource7f1203d3 = 2131887059;

  public static final int resource7f120049 = 2131886153;

  public static final int resource7f12019a = 2131886490;

  public static final int resource7f120392 = 2131886994;

  public static final int resource7f1203d4 = 2131887060;

  public static final int resource7f12004a = 2131886154;

  public static final int resource7f1201aa = 2131886506;

  public static final int resource7f120393 = 2131886995;

  public static final int resource7f1203f6 = 2131887094;

  public static final int resource7f12004b = 2131886155;

  public static final int resource7f1201b3 = 2131886515;

  public static final int resource7f120394 = 2131886996;

  public static final int resource7f1203f9 = 2131887097;

  public static final int resource7f120086 = 2131886214;

  public static final int resource7f1201b4 = 2131886516;

  public static final int resource7f120395 = 2131886997;

  public static final int resource7f1203fc = 2131887100;

  public static final int resource7f12009b = 2131886235;

  public static final int resource7f1201bc = 2131886524;

  public static final int resource7f120396 = 2131886998;

  public static final int resource7f1203fd = 2131887101;

  public static final int resource7f12009d = 2131886237;

  public static final int resource7f1201de = 2131886558;

  public static final int resource7f120398 = 2131887000;

  public static final int resource7f1203ff = 2131887103;

  public static final int resource7f12009e = 2131886238;

  public static final int resource7f12021e = 2131886622;

  public static final int resource7f120399 = 2131887001;

  public static final int resource7f120400 = 2131887104;

  public static final int resource7f12009f = 2131886239;

  public static final int resource7f120222 = 2131886626;

  public static final int resource7f12039a = 2131887002;

  public static final int resource7f120405 = 2131887109;

  public static final int resource7f1200a0 = 2131886240;

  public static final int resource7f120228 = 2131886632;

  public static final int resource7f12039b = 2131887003;

  public static final int resource7f120406 = 2131887110;

  public static final int resource7f1200a1 = 2131886241;

  public static final int resource7f120229 = 2131886633;

  public static final int resource7f12039d = 2131887005;

  public static final int resource7f120407 = 2131887111;

  public static final int resource7f1200a2 = 2131886242;

  public static final int resource7f12022b = 2131886635;

  public static final int resource7f12039e = 2131887006;

  public static final int resource7f120408 = 2131887112;

  public static final int resource7f1200a4 = 2131886244;

  public static final int resource7f12022c = 2131886636;

  public static final int resource7f12039f = 2131887007;

  public static final int resource7f120409 = 2131887113;

  public static final int resource7f1200a5 = 2131886245;

  public static final int resource7f12022d = 2131886637;

  public static final int resource7f1203a0 = 2131887008;

  public static final int resource7f12040b = 2131887115;

  public static final int resource7f1200a6 = 2131886246;

  public static final int resource7f12022e = 2131886638;

  public static final int resource7f1203a1 = 2131887009;

  public static final int resource7f12040c = 2131887116;

  public static final int resource7f1200a7 = 2131886247;

  public static final int resource7f1202f0 = 2131886832;

  public static final int resource7f1203a2 = 2131887010;

  public static final int resource7f12040d = 2131887117;

  public static final int resource7f1200a8 = 2131886248;

  public static final int resource7f1202f2 = 2131886834;

  public static final int resource7f1203a4 = 2131887012;

  public static final int resource7f12040e = 2131887118;

  public static final int resource7f1200a9 = 2131886249;

  public static final int resource7f1202f3 = 2131886835;

  public static final int resource7f1203ae = 2131887022;

  public static final int resource7f12040f = 2131887119;

  public static final int resource7f1200aa = 2131886250;

  public static final int resource7f1202f4 = 2131886836;

  public static final int resource7f1203af = 2131887023;

  public static final int resource7f120410 = 2131887120;

  public static final int resource7f1200ab = 2131886251;

  public static final int resource7f1202f5 = 2131886837;

  public static final int resource7f1203b0 = 2131887024;

  public static final int resource7f120411 = 2131887121;

  // main screen: named ids the shell reads.
  public static final int orientationPrefKey = resources.R.string.orientationPrefKey;
  /**
   * orientationPrefKey above holds the same id as firstSettingsListKey, so either name reaches the
   * same setting key; the fields below are the orientation string ids kept beside it.
   */
  public static final int orientationDefault = resources.R.string.orientationDefault;
  public static final int orientationPortrait = resources.R.string.orientationPortrait;
  public static final int orientationLandscape = resources.R.string.orientationLandscape;
  public static final int orientationNoSensor = resources.R.string.orientationNoSensor;
  public static final int orientationSensor = resources.R.string.orientationSensor;
  public static final int orientationUnspecified = resources.R.string.orientationUnspecified;
  public static final int orientationSensorLandscape = resources.R.string.orientationSensorLandscape;
  public static final int swipeSettingKey = resources.R.string.swipeSettingKey;
  public static final int swipeSettingDefault = resources.R.string.swipeSettingDefault;
  /**
   * tabModeKey holds the same id as secondSettingsListKey in the settings group above.
   */
  public static final int tabModeKey = resources.R.string.tabModeKey;
  public static final int defaultTabMode = resources.R.string.defaultTabMode;
  public static final int customTabMode = resources.R.string.customTabMode;
  public static final int customTabActivity = resources.R.string.customTabActivity;
  public static final int barTabActivity = resources.R.string.barTabActivity;
  public static final int pageSetKey = resources.R.string.pageSetKey;
  public static final int selectedStorageKey = resources.R.string.selectedStorageKey;
  public static final int storageDirectoryName = resources.R.string.storageDirectoryName;
  public static final int storagePrimaryLabel = resources.R.string.storagePrimaryLabel;
  public static final int storageSecondaryLabel = resources.R.string.storageSecondaryLabel;
  public static final int storageNumberedLabel = resources.R.string.storageNumberedLabel;
  public static final int showObsoleteAgent = resources.R.string.showObsoleteAgent;
  public static final int primaryEnabled = resources.R.string.primaryEnabled;
  public static final int combinedEnabled = resources.R.string.combinedEnabled;
  public static final int skipDownloadSuffix = resources.R.string.skipDownloadSuffix;
  public static final int alternateFeature = resources.R.string.alternateFeature;
  public static final int auxiliaryFeature = resources.R.string.auxiliaryFeature;
  public static final int optionalValue = resources.R.string.optionalValue;
  public static final int dependentFeature = resources.R.string.dependentFeature;
  public static final int secondaryValue = resources.R.string.secondaryValue;
  public static final int extendedFeature = resources.R.string.extendedFeature;
  public static final int additionalFeature = resources.R.string.additionalFeature;
  public static final int reservedFeature = resources.R.string.reservedFeature;
  public static final int pref_startup_info = resources.R.string.pref_startup_info;
  public static final int downloadProviderAuthority = resources.R.string.downloadProviderAuthority;
  /**
   * This is the only field taken from R.id rather than a string table, so it names a view, not
   * text, and is never passed to a string lookup.
   */
  public static final int CONTAINER_ID = resources.R.id.tab_container;

  // Browser: the portal page's homepage URL and the browser section's title.
  public static final int portal = R.string.browser_portal_url;
  public static final int browserSection = R.string.browser_section;

  // Player: the toast when the storage permission is refused.
  public static final int resourceLowerL2 = R.string.player_permission_denied;

  // DRM, details, resume: the resume-store switch, the storage dialog and the file migration.
  public static final int resumeStoreEnabled = R.string.resumeStoreEnabled;
  public static final int chooserTitle = R.string.chooserTitle;
  public static final int transportedMessage = R.string.transportedMessage;
  public static final int defaultSourceLabel = R.string.defaultSourceLabel;
  // the file-details thumbnail: its width in dp (empty: from the screen) and its ObjectProgram mode.
  public static final int thumbnail_width = R.string.thumbnail_width, thumbnail_mode = R.string.thumbnail_mode;
}
