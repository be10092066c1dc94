package com.ZalsaLia;

public final class R {
    public static final class anim {
        public static final int activity_close_enter=0x7f040000;
        public static final int activity_close_exit=0x7f040001;
        public static final int activity_close_fadeout=0x7f040002;
        public static final int activity_open_enter=0x7f040003;
        public static final int activity_open_exit=0x7f040004;
        public static final int cycle_7=0x7f040005;
        public static final int fade=0x7f040006;
        public static final int fade_in=0x7f040007;
        public static final int fade_out=0x7f040008;
        public static final int fadehalf=0x7f040009;
        public static final int hold=0x7f04000a;
        public static final int hyperspace_in=0x7f04000b;
        public static final int hyperspace_out=0x7f04000c;
        public static final int layout_animation_row_left_slide=0x7f04000d;
        public static final int layout_animation_row_right_slide=0x7f04000e;
        public static final int layout_animation_table=0x7f04000f;
        public static final int layout_bottom_to_top_slide=0x7f040010;
        public static final int layout_grid_fade=0x7f040011;
        public static final int layout_grid_inverse_fade=0x7f040012;
        public static final int layout_random_fade=0x7f040013;
        public static final int layout_wave_scale=0x7f040014;
        public static final int push_left_in=0x7f040015;
        public static final int push_left_out=0x7f040016;
        public static final int push_up_in=0x7f040017;
        public static final int push_up_out=0x7f040018;
        public static final int shake=0x7f040019;
        public static final int slide_left=0x7f04001a;
        public static final int slide_right=0x7f04001b;
        public static final int slide_top_to_bottom=0x7f04001c;
        public static final int wave_scale=0x7f04001d;
        public static final int zoom_enter=0x7f04001e;
        public static final int zoom_exit=0x7f04001f;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int solid_blue=0x7f060001;
        public static final int solid_green=0x7f060002;
        public static final int solid_red=0x7f060000;
        public static final int solid_yellow=0x7f060003;
    }
    public static final class drawable {
        public static final int about1=0x7f020000;
        public static final int about2=0x7f020001;
        public static final int about3=0x7f020002;
        public static final int about4=0x7f020003;
        public static final int about5=0x7f020004;
        public static final int about_epilougue1=0x7f020005;
        public static final int about_epilougue2=0x7f020006;
        public static final int arrow_left1=0x7f020007;
        public static final int arrow_left2=0x7f020008;
        public static final int arrow_right1=0x7f020009;
        public static final int arrow_right2=0x7f02000a;
        public static final int arrow_up1=0x7f02000b;
        public static final int arrow_up2=0x7f02000c;
        public static final int back_btn=0x7f02000d;
        public static final int blue=0x7f020090;
        public static final int button_arrow_left=0x7f02000e;
        public static final int button_arrow_right=0x7f02000f;
        public static final int button_arrow_up=0x7f020010;
        public static final int button_epilougue=0x7f020011;
        public static final int button_main_about=0x7f020012;
        public static final int button_main_profile=0x7f020013;
        public static final int button_meet=0x7f020014;
        public static final int button_tab_call=0x7f020015;
        public static final int button_tab_gallary=0x7f020016;
        public static final int button_tab_land_call=0x7f020017;
        public static final int button_tab_land_callend=0x7f020018;
        public static final int button_tab_land_menu=0x7f020019;
        public static final int button_tab_land_mute=0x7f02001a;
        public static final int button_tab_land_speaker=0x7f02001b;
        public static final int button_tab_setup=0x7f02001c;
        public static final int call_black1=0x7f02001d;
        public static final int call_black2=0x7f02001e;
        public static final int call_black22=0x7f02001f;
        public static final int ga10_1=0x7f020020;
        public static final int ga10_1_lock=0x7f020021;
        public static final int ga10_2=0x7f020022;
        public static final int ga10_2_lock=0x7f020023;
        public static final int ga10_3=0x7f020024;
        public static final int ga10_3_lock=0x7f020025;
        public static final int ga10_4=0x7f020026;
        public static final int ga10_4_lock=0x7f020027;
        public static final int ga10_5=0x7f020028;
        public static final int ga10_5_lock=0x7f020029;
        public static final int ga10_6=0x7f02002a;
        public static final int ga10_6_lock=0x7f02002b;
        public static final int ga10_7=0x7f02002c;
        public static final int ga10_7_lock=0x7f02002d;
        public static final int ga11_1=0x7f02002e;
        public static final int ga11_1_lock=0x7f02002f;
        public static final int ga11_2=0x7f020030;
        public static final int ga11_2_lock=0x7f020031;
        public static final int ga11_3=0x7f020032;
        public static final int ga11_3_lock=0x7f020033;
        public static final int ga1_1=0x7f020034;
        public static final int ga1_1_lock=0x7f020035;
        public static final int ga1_2=0x7f020036;
        public static final int ga1_2_lock=0x7f020037;
        public static final int ga1_3=0x7f020038;
        public static final int ga1_3_lock=0x7f020039;
        public static final int ga1_4=0x7f02003a;
        public static final int ga1_4_lock=0x7f02003b;
        public static final int ga1_5=0x7f02003c;
        public static final int ga1_5_lock=0x7f02003d;
        public static final int ga1_6=0x7f02003e;
        public static final int ga1_6_lock=0x7f02003f;
        public static final int ga1_7=0x7f020040;
        public static final int ga1_7_lock=0x7f020041;
        public static final int ga2_1=0x7f020042;
        public static final int ga2_1_lock=0x7f020043;
        public static final int ga2_2=0x7f020044;
        public static final int ga2_2_lock=0x7f020045;
        public static final int ga2_3=0x7f020046;
        public static final int ga2_3_lock=0x7f020047;
        public static final int ga4_1=0x7f020048;
        public static final int ga4_1_lock=0x7f020049;
        public static final int ga4_2=0x7f02004a;
        public static final int ga4_2_lock=0x7f02004b;
        public static final int ga4_3=0x7f02004c;
        public static final int ga4_3_lock=0x7f02004d;
        public static final int ga4_4=0x7f02004e;
        public static final int ga4_4_lock=0x7f02004f;
        public static final int ga4_5=0x7f020050;
        public static final int ga4_5_lock=0x7f020051;
        public static final int ga4_6=0x7f020052;
        public static final int ga4_6_lock=0x7f020053;
        public static final int ga4_7=0x7f020054;
        public static final int ga4_7_lock=0x7f020055;
        public static final int ga5_1=0x7f020056;
        public static final int ga5_1_lock=0x7f020057;
        public static final int ga5_2=0x7f020058;
        public static final int ga5_2_lock=0x7f020059;
        public static final int ga5_3=0x7f02005a;
        public static final int ga5_3_lock=0x7f02005b;
        public static final int ga7_1=0x7f02005c;
        public static final int ga7_1_lock=0x7f02005d;
        public static final int ga7_2=0x7f02005e;
        public static final int ga7_2_lock=0x7f02005f;
        public static final int ga7_3=0x7f020060;
        public static final int ga7_3_lock=0x7f020061;
        public static final int ga7_4=0x7f020062;
        public static final int ga7_4_lock=0x7f020063;
        public static final int ga7_5=0x7f020064;
        public static final int ga7_5_lock=0x7f020065;
        public static final int ga7_6=0x7f020066;
        public static final int ga7_6_lock=0x7f020067;
        public static final int ga7_7=0x7f020068;
        public static final int ga7_7_lock=0x7f020069;
        public static final int ga8_1=0x7f02006a;
        public static final int ga8_1_lock=0x7f02006b;
        public static final int ga8_2=0x7f02006c;
        public static final int ga8_2_lock=0x7f02006d;
        public static final int ga8_3=0x7f02006e;
        public static final int ga8_3_lock=0x7f02006f;
        public static final int gradient_black=0x7f020070;
        public static final int gradient_blue=0x7f020071;
        public static final int gradient_red=0x7f020072;
        public static final int green=0x7f020091;
        public static final int icon=0x7f020073;
        public static final int intro=0x7f020074;
        public static final int main=0x7f020075;
        public static final int main_about1=0x7f020076;
        public static final int main_about2=0x7f020077;
        public static final int main_profile1=0x7f020078;
        public static final int main_profile2=0x7f020079;
        public static final int profile=0x7f02007a;
        public static final int profile_meet1=0x7f02007b;
        public static final int profile_meet2=0x7f02007c;
        public static final int red=0x7f02008f;
        public static final int screen_background_black=0x7f020093;
        public static final int tab_call1=0x7f02007d;
        public static final int tab_call2=0x7f02007e;
        public static final int tab_gallary1=0x7f02007f;
        public static final int tab_gallary2=0x7f020080;
        public static final int tab_land_call1=0x7f020081;
        public static final int tab_land_call2=0x7f020082;
        public static final int tab_land_callend1=0x7f020083;
        public static final int tab_land_callend2=0x7f020084;
        public static final int tab_land_menu1=0x7f020085;
        public static final int tab_land_menu2=0x7f020086;
        public static final int tab_land_mute1=0x7f020087;
        public static final int tab_land_mute2=0x7f020088;
        public static final int tab_land_speaker1=0x7f020089;
        public static final int tab_land_speaker2=0x7f02008a;
        public static final int tab_setup1=0x7f02008b;
        public static final int tab_setup2=0x7f02008c;
        public static final int title_bg=0x7f02008d;
        public static final int top=0x7f02008e;
        public static final int translucent_background=0x7f020094;
        public static final int transparent_background=0x7f020095;
        public static final int yellow=0x7f020092;
    }
    public static final class id {
        public static final int LinearLayout_VideoCall=0x7f090013;
        public static final int PickTime1=0x7f090021;
        public static final int PickTime2=0x7f090022;
        public static final int PickTime3=0x7f090023;
        public static final int PickTime4=0x7f090024;
        public static final int ad=0x7f09000b;
        public static final int btnAbout=0x7f09000d;
        public static final int btnCall=0x7f090010;
        public static final int btnCancel=0x7f090008;
        public static final int btnEpilougue=0x7f090002;
        public static final int btnGallary=0x7f09000f;
        public static final int btnLeft=0x7f090005;
        public static final int btnMeet=0x7f090012;
        public static final int btnMenu=0x7f090015;
        public static final int btnMute=0x7f090016;
        public static final int btnProfile=0x7f09000e;
        public static final int btnRight=0x7f090004;
        public static final int btnSave=0x7f090017;
        public static final int btnSetup=0x7f090011;
        public static final int btnUp=0x7f090003;
        public static final int cb1=0x7f090019;
        public static final int cb2=0x7f09001b;
        public static final int cb3=0x7f09001d;
        public static final int cb4=0x7f09001f;
        public static final int gvMain=0x7f090009;
        public static final int ivMain=0x7f090001;
        public static final int layout=0x7f09000a;
        public static final int message=0x7f09000c;
        public static final int rl1=0x7f090007;
        public static final int rlMain=0x7f090000;
        public static final int tv1=0x7f090018;
        public static final int tv2=0x7f09001a;
        public static final int tv3=0x7f09001c;
        public static final int tv4=0x7f09001e;
        public static final int tvNotify=0x7f090020;
        public static final int videoview=0x7f090014;
        public static final int webview_compontent=0x7f090006;
    }
    public static final class layout {
        public static final int about1=0x7f030000;
        public static final int about2=0x7f030001;
        public static final int about3=0x7f030002;
        public static final int about4=0x7f030003;
        public static final int about5=0x7f030004;
        public static final int call=0x7f030005;
        public static final int epilougue=0x7f030006;
        public static final int gallary=0x7f030007;
        public static final int include_web=0x7f030008;
        public static final int incoming_message_info=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int profile=0x7f03000b;
        public static final int servicecall1=0x7f03000c;
        public static final int servicecall2=0x7f03000d;
        public static final int setup=0x7f03000e;
        public static final int title_bg=0x7f03000f;
        public static final int videoplayer=0x7f030010;
    }
    public static final class raw {
        public static final int snd_butten=0x7f050000;
        public static final int snd_call=0x7f050001;
        public static final int snd_main=0x7f050002;
        public static final int snd_melody=0x7f050003;
        public static final int snd_ring=0x7f050004;
        public static final int v10_1=0x7f050005;
        public static final int v10_2=0x7f050006;
        public static final int v10_3=0x7f050007;
        public static final int v10_4=0x7f050008;
        public static final int v10_5=0x7f050009;
        public static final int v10_6=0x7f05000a;
        public static final int v10_7=0x7f05000b;
        public static final int v11_1=0x7f05000c;
        public static final int v11_2=0x7f05000d;
        public static final int v11_3=0x7f05000e;
        public static final int v13=0x7f05000f;
        public static final int v14_1=0x7f050010;
        public static final int v14_10=0x7f050011;
        public static final int v14_2=0x7f050012;
        public static final int v14_3=0x7f050013;
        public static final int v14_4=0x7f050014;
        public static final int v14_5=0x7f050015;
        public static final int v14_6=0x7f050016;
        public static final int v14_7=0x7f050017;
        public static final int v14_8=0x7f050018;
        public static final int v14_9=0x7f050019;
        public static final int v1_1=0x7f05001a;
        public static final int v1_2=0x7f05001b;
        public static final int v1_3=0x7f05001c;
        public static final int v1_4=0x7f05001d;
        public static final int v1_5=0x7f05001e;
        public static final int v1_6=0x7f05001f;
        public static final int v1_7=0x7f050020;
        public static final int v2_1=0x7f050021;
        public static final int v2_2=0x7f050022;
        public static final int v2_3=0x7f050023;
        public static final int v4_1=0x7f050024;
        public static final int v4_2=0x7f050025;
        public static final int v4_3=0x7f050026;
        public static final int v4_4=0x7f050027;
        public static final int v4_5=0x7f050028;
        public static final int v4_6=0x7f050029;
        public static final int v4_7=0x7f05002a;
        public static final int v5_1=0x7f05002b;
        public static final int v5_2=0x7f05002c;
        public static final int v5_3=0x7f05002d;
        public static final int v7_1=0x7f05002e;
        public static final int v7_2=0x7f05002f;
        public static final int v7_3=0x7f050030;
        public static final int v7_4=0x7f050031;
        public static final int v7_5=0x7f050032;
        public static final int v7_6=0x7f050033;
        public static final int v7_7=0x7f050034;
        public static final int v8_1=0x7f050035;
        public static final int v8_2=0x7f050036;
        public static final int v8_3=0x7f050037;
    }
    public static final class string {
        public static final int act_broad=0x7f070012;
        public static final int activity_animation_duration=0x7f070013;
        public static final int alarm1=0x7f070006;
        public static final int alarm2=0x7f070007;
        public static final int alarm3=0x7f070008;
        public static final int alarm4=0x7f070009;
        public static final int alarmservice=0x7f07000f;
        public static final int am=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int back=0x7f070011;
        public static final int cancel=0x7f07000c;
        public static final int gallery=0x7f07000e;
        public static final int plzwait=0x7f070010;
        public static final int pm=0x7f070002;
        public static final int pm2=0x7f070003;
        public static final int pm3=0x7f070004;
        public static final int save=0x7f07000b;
        public static final int saved=0x7f07000a;
        public static final int setup=0x7f07000d;
        public static final int setup_notify=0x7f070005;
    }
    public static final class style {
        public static final int Animation=0x7f080002;
        public static final int Animation_Activity=0x7f080003;
        public static final int MyTheme=0x7f080004;
        public static final int Theme=0x7f080000;
        public static final int Theme_Translucent=0x7f080001;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.ZalsaLia.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.ZalsaLia.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.ZalsaLia.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.ZalsaLia.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.ZalsaLia.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
