package com.github.brinevex.rateme;

final public class R {

    final public static class id {

        public final static int buttonYes = 2131296317;
        public final static int buttonClose = 2131296312;
        public final static int buttonCancel = 2131296311;
        public final static int buttonShare = 2131296315;
        public final static int buttonThanks = 2131296316;
        public final static int ratingBar = 2131296458;
        public final static int buttonRateMe = 2131296314;
        public final static int mail_dialog_message = 2131296427;
        public final static int confirmDialogTitle = 2131296351;
        public final static int rating_dialog_message = 2131296459;
        public final static int app_icon_dialog_mail = 2131296298;
        public final static int app_icon_dialog_rating = 2131296299;
        public final static int dialog_title = 2131296373;


        public final static int line1 = 2131296421;
        public final static int line3 = 2131296422;
        public final static int normal = 2131296442;

        public final static int action_container=  2131296272;
        public final static int action_divider= 2131296274;
        public final static int action_image = 2131296277;
        public final static int action_text = 2131296283;
        public final static int actions =  2131296284;
        public final static int async= 2131296301;
        public final static int blocking= 2131296307;
        public final static int chronometer=  2131296334;
        public final static int forever=  2131296393;
        public final static int icon=  2131296401;
        public final static int icon_group = 2131296402;
        public final static int info =  2131296411;
        public final static int italic =  2131296415;
        public final static int notification_background =  2131296443;
        public final static int notification_main_column=  2131296444;
        public final static int notification_main_column_container=  2131296445;
        public final static int right_icon = 2131296462;
        public final static int right_side =  2131296463;
        public final static int tag_transition_group=  2131296508;
        public final static int text=  2131296509;
        public final static int text2= 2131296510;
        public final static int time= 2131296517;
        public final static int title = 2131296518;


    }

    final public static class layout {

        public final static int rateme__dialog_message = 2131427422;
        public final static int rateme__dialog_title = 2131427423;
        public final static int rateme__feedback_dialog_message = 2131427424;
        public final static int rateme__feedback_dialog_title = 2131427425;

        public final static int notification_action= 2131427406;
        public final static int notification_action_tombstone= 2131427407;
        public final static int notification_template_custom_big= 2131427414;
        public final static int notification_template_icon_group= 2131427415;
        public final static int notification_template_part_chronometer= 2131427419;
        public final static int notification_template_part_time= 2131427420;



    }

    final public static class string {

        public final static int rateme__dialog_first_thanks = 2131624079;
        public final static int rateme__dialog_first_title = 2131624080;
        public final static int rateme__dialog_first_message = 2131624078;
        public final static int rateme__dialog_first_button_rate = 2131624077;
        public final static int rateme__dialog_feedback_message = 2131624076;
        public final static int rateme__icon_content_description = 2131624082;
        public final static int rateme__email_subject = 2131624081;

        public final static int status_bar_notification_info_overflow= 2131624093;

    }

    final public static class integer {

    public final static int status_bar_notification_info_maxnum=2131361802; //0x7f0a000a

   }

    final public static class styleable {

        public static final int[] FontFamily = {
                0x7f0400b4, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7,
                0x7f0400b8, 0x7f0400b9};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight,
                android.R.attr.fontStyle, 0x7f0400b2, 0x7f0400ba, 0x7f0400bb};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }

    final public static class dimen {

        public final static int notification_action_icon_size = 2131165349; //0x7f0700a5
        public final static int notification_action_text_size = 2131165350; //0x7f0700a6
        public final static int notification_big_circle_margin = 2131165351; //0x7f0700a7
        public final static int notification_content_margin_start= 2131165352; //0x7f0700a8
        public final static int notification_large_icon_height= 2131165353; //0x7f0700a9
        public final static int notification_large_icon_width= 2131165354; //0x7f0700aa
        public final static int notification_main_column_padding_top= 2131165355; //0x7f0700ab
        public final static int notification_media_narrow_margin= 2131165356; //0x7f0700ac
        public final static int notification_right_icon_size= 2131165357; //0x7f0700ad
        public final static int notification_right_side_padding_top= 2131165358; //0x7f0700ae
        public final static int notification_small_icon_background_padding= 2131165359; //0x7f0700af
        public final static int notification_small_icon_size_as_large= 2131165360; //0x7f0700b0
        public final static int notification_subtext_size= 2131165361; //0x7f0700b1
        public final static int notification_top_pad= 2131165362; //0x7f0700b2
        public final static int notification_top_pad_large_text= 2131165363; //0x7f0700b3
        public final static int compat_button_inset_horizontal_material= 2131165281;
        public final static int compat_button_inset_vertical_material= 2131165282;
        public final static int compat_button_padding_horizontal_material= 2131165283;
        public final static int compat_button_padding_vertical_material= 2131165284;
        public final static int compat_control_corner_material= 2131165285;

        public final static int rateme__button_title_size = 2131165364;
        public final static int rateme__default_padding = 2131165365;
        public final static int rateme__dialog_title_height = 2131165366;
        public final static int rateme__horizontal_spacing = 2131165367;
        public final static int rateme__horizontal_spacing_small = 2131165368;
        public final static int rateme__icon_size = 2131165369;
        public final static int rateme__small_padding = 2131165370;
        public final static int rateme__text_size = 2131165371;

    }

    final public static class drawable {

        public final static int notification_action_background = 2131230897;
        public final static int notification_bg = 2131230898;
        public final static int notification_bg_low = 2131230899;
        public final static int notification_bg_low_normal = 2131230900;
        public final static int notification_bg_low_pressed = 2131230901;
        public final static int notification_bg_normal = 2131230902;
        public final static int notification_bg_normal_pressed = 2131230903;
        public final static int notification_icon_background = 2131230904;
        public final static int notification_template_icon_bg = 2131230905;
        public final static int notification_template_icon_low_bg = 2131230906;
        public final static int notification_tile_bg = 2131230907;
        public final static int notify_panel_notification_icon_bg = 2131230908;


    }

    final public static class bool {

        public final static int abc_action_bar_embed_tabs = 2131034112;
    }

    final public static class color {

        public final static int ripple_material_light = 2131099771;
        public final static int secondary_text_default_material_light = 2131099773;


        public final static int  notification_action_color_filter = 2131099759 ;
        public final static int  notification_icon_bg_color = 2131099760 ;
    }

    final public static class attr {

    public final static int font = 2130968754; //0x7f0400b2
    public final static int fontProviderAuthority = 2130968756; //0x7f0400b4
    public final static int fontProviderCerts = 2130968757; //0x7f0400b5
    public final static int fontProviderFetchStrategy = 2130968758; //0x7f0400b6
    public final static int fontProviderFetchTimeout = 2130968759; //0x7f0400b7
    public final static int fontProviderPackage = 2130968760; //0x7f0400b8
    public final static int fontProviderQuery = 2130968761; //0x7f0400b9
    public final static int fontStyle = 2130968762; //0x7f0400ba
    public final static int fontWeight = 2130968763; //0x7f0400bb
}

    final public static class style {

        public final static int TextAppearance_Compat_Notification = 2131689745;
        public final static int TextAppearance_Compat_Notification_Info= 2131689746;
        public final static int TextAppearance_Compat_Notification_Line2= 2131689748;
        public final static int TextAppearance_Compat_Notification_Time= 2131689751;
        public final static int TextAppearance_Compat_Notification_Title= 2131689753;
        public final static int Widget_Compat_NotificationActionContainer= 2131689874;
        public final static int Widget_Compat_NotificationActionText = 2131689875;

    }
}
