package valtario.drivelog;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131099822;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher = 2131230973;

    public static int ic_launcher_background = 2131230974;

    public static int ic_launcher_foreground = 2131230975;

    public static int ic_stat_l = 2131230989;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231159;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231160;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231161;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231162;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231163;

    public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231164;

    public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231165;

    public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231166;

    public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231167;

    public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231168;

    public static int src_assets_images_assets_airplane_airplane = 2131231187;

    public static int src_assets_images_assets_check_check = 2131231188;

    public static int src_assets_images_assets_city_city = 2131231189;

    public static int src_assets_images_landscape_building_01 = 2131231190;

    public static int src_assets_images_landscape_building_02 = 2131231191;

    public static int src_assets_images_landscape_building_03 = 2131231192;

    public static int src_assets_images_landscape_building_04 = 2131231193;

    public static int src_assets_images_landscape_building_05 = 2131231194;

    public static int src_assets_images_landscape_building_06 = 2131231195;

    public static int src_assets_images_landscape_building_07 = 2131231196;

    public static int src_assets_images_landscape_building_08 = 2131231197;

    public static int src_assets_images_landscape_building_09 = 2131231198;

    public static int src_assets_images_landscape_building_10 = 2131231199;

    public static int src_assets_images_landscape_building_11 = 2131231200;

    public static int src_assets_images_landscape_building_12 = 2131231201;

    public static int src_assets_images_landscape_building_13 = 2131231202;

    public static int src_assets_images_landscape_building_14 = 2131231203;

    public static int src_assets_images_landscape_building_15 = 2131231204;

    public static int src_assets_images_landscape_building_16 = 2131231205;

    public static int src_assets_images_landscape_building_22 = 2131231206;

    public static int src_assets_images_landscape_building_23 = 2131231207;

    public static int src_assets_images_landscape_building_24 = 2131231208;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427411;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 2131820551;
  }

  public static final class string {
    private string() {}

    public static int appCenterAnalytics_whenToEnableAnalytics = 2131886111;

    public static int appCenterCrashes_whenToSendCrashes = 2131886112;

    public static int app_name = 2131886113;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886178;

    public static int default_web_client_id = 2131886201;

    public static int firebase_database_url = 2131886265;

    public static int gcm_defaultSenderId = 2131886266;

    public static int google_api_key = 2131886267;

    public static int google_app_id = 2131886268;

    public static int google_crash_reporting_api_key = 2131886269;

    public static int google_storage_bucket = 2131886270;

    public static int project_id = 2131886929;

    public static int react_native_dev_server_ip = 2131886933;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951629;
  }
}
