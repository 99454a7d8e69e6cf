package com.lordaren;

public final class R {
  private R() {}

  public static final class color {
    public static int color_primary=0x7f050034;
    private color() {}
  }

  public static final class drawable {
    public static int rn_edit_text_material=0x7f0700b3;
    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port=0x7f090034;
    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0c0000;
    public static int ic_launcher_foreground=0x7f0c0001;
    public static int ic_launcher_monochrome=0x7f0c0002;
    private mipmap() {}
  }

  public static final class string {
    public static int app_name=0x7f0f001d;
    public static int default_web_client_id=0x7f0f0054;
    public static int game_services_project_id=0x7f0f005d;
    public static int gcm_defaultSenderId=0x7f0f005e;
    public static int google_api_key=0x7f0f005f;
    public static int google_app_id=0x7f0f0060;
    public static int google_crash_reporting_api_key=0x7f0f0061;
    public static int google_storage_bucket=0x7f0f0062;
    public static int project_id=0x7f0f00d2;
    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f10000a;
    private style() {}
  }
}
