package com.galrarex.lib_base;

public final class R {
    private R() {}

    public static final class anim {
        public static int popub_in = 2130772016;
        public static int popub_in2 = 2130772017;
        public static int popub_out = 2130772018;
        public static int popub_out2 = 2130772019;
        public static int rotate = 2130772038;

        private anim() {

        }
    }

    public static final class attr {
        public static int anchor_bg_color = 2130903092;
        public static int anchor_bg_radius = 2130903093;
        public static int anchor_color = 2130903094;
        public static int anchor_radius = 2130903095;
        public static int bar_width = 2130903150;
        public static int bgColor1 = 2130903166;
        public static int bgColor2 = 2130903167;
        public static int bg_color = 2130903168;
        public static int centerTextSize = 2130903238;
        public static int circle_height = 2130903276;
        public static int circle_width = 2130903277;
        public static int knownColor = 2130903714;
        public static int knownValue = 2130903715;
        public static int labelTextSize = 2130903719;
        public static int maxNumber = 2130903883;
        public static int paddingRing2Bg = 2130903975;
        public static int progress_color1 = 2130904013;
        public static int progress_color2 = 2130904014;
        public static int progress_color3 = 2130904015;
        public static int progress_max = 2130904016;
        public static int ringColor1 = 2130904043;
        public static int ringColor2 = 2130904044;
        public static int ringStrokeWidth = 2130904045;
        public static int unknownColor = 2130904399;
        public static int unknownValue = 2130904400;
        public static int unlearnedColor = 2130904401;
        public static int unlearnedValue = 2130904402;

        private attr() {

        }
    }

    public static final class color {
        public static int T_33 = 2131034112;
        public static int T_333 = 2131034113;
        public static int T_3333 = 2131034114;
        public static int T_3338 = 2131034115;
        public static int T_4D = 2131034116;
        public static int T_66 = 2131034117;
        public static int T_99 = 2131034118;
        public static int T_999 = 2131034119;
        public static int T_9998 = 2131034120;
        public static int T_9999 = 2131034121;
        public static int T_99999 = 2131034122;
        public static int T_CC = 2131034123;
        public static int T_F4 = 2131034124;
        public static int T_F6 = 2131034125;
        public static int T_FF = 2131034126;
        public static int T_shop1 = 2131034127;
        public static int T_shop2 = 2131034128;
        public static int T_shop22 = 2131034129;
        public static int T_shop222 = 2131034130;
        public static int T_shop9 = 2131034131;
        public static int XBT_F6 = 2131034132;
        public static int app_color_placeholder = 2131034162;
        public static int black = 2131034167;
        public static int colorA = 2131034182;
        public static int colorAccent = 2131034183;
        public static int colorAccent99 = 2131034184;
        public static int colorB = 2131034185;
        public static int colorMagicIndicator = 2131034186;
        public static int colorMagicIndicator2 = 2131034187;
        public static int colorMagicIndicator3 = 2131034188;
        public static int colorMagicIndicator4 = 2131034189;
        public static int colorMagicIndicator5 = 2131034190;
        public static int colorMagicIndicator6 = 2131034191;
        public static int colorMagicIndicator7 = 2131034192;
        public static int colorMagicIndicator9 = 2131034193;
        public static int colorMagicIndicator98 = 2131034194;
        public static int colorNavigation = 2131034195;
        public static int colorPrimary = 2131034196;
        public static int colorPrimaryDark = 2131034197;
        public static int gray = 2131034244;
        public static int intellectual_property = 2131034247;
        public static int main_bg2 = 2131034661;
        public static int orenger = 2131034875;
        public static int pink = 2131034885;
        public static int pink2 = 2131034886;
        public static int text = 2131034950;
        public static int textHint = 2131034951;
        public static int textHint1 = 2131034952;
        public static int textbackgroud = 2131034953;
        public static int transparent = 2131034956;
        public static int transparent_graw = 2131034957;
        public static int transparent_white = 2131034958;

        private color() {

        }
    }

    public static final class drawable {
        public static int base_amount_minus = 2131165312;
        public static int base_sku__number_bg = 2131165313;
        public static int ic_item_delete = 2131165355;
        public static int icon_jiajia1 = 2131165368;
        public static int jhjhjhjh = 2131165371;
        public static int kmkm111212 = 2131165372;
        public static int kongst009 = 2131165374;
        public static int lsllsls0 = 2131165377;
        public static int main_tag22 = 2131165393;
        public static int xb_zwt = 2131165549;
        public static int xby22 = 2131165550;
        public static int xzxzxz = 2131165551;

        private drawable() {

        }
    }

    public static final class id {
        public static int btnDecrease = 2131230875;
        public static int btnIncrease = 2131230876;
        public static int custom_id_min = 2131230935;
        public static int etAmount = 2131230986;
        public static int fiv = 2131231013;
        public static int iv_del = 2131231084;
        public static int jhIv = 2131231090;
        public static int tag_recycler_holder = 2131231459;
        public static int tv_duration = 2131231532;

        private id() {

        }
    }

    public static final class layout {
        public static int base_sku_amount_view = 2131427390;
        public static int gv_filter_image = 2131427418;

        private layout() {

        }
    }

    public static final class style {
        public static int AppTheme = 2131820559;
        public static int OkSimpleDialog = 2131820864;
        public static int animTranslate = 2131821728;
        public static int animTranslate2 = 2131821729;
        public static int bottom_tab_title_active = 2131821731;
        public static int bottom_tab_title_inactive = 2131821732;
        public static int simpleButton = 2131821737;
        public static int styleTvFist = 2131821738;
        public static int styleTvTwo = 2131821739;
        public static int styleTvXbFist11 = 2131821740;

        private style() {

        }
    }

    public static final class styleable {
        public static int CircleBarView_anchor_bg_color = 0;
        public static int CircleBarView_anchor_bg_radius = 1;
        public static int CircleBarView_anchor_color = 2;
        public static int CircleBarView_anchor_radius = 3;
        public static int CircleBarView_bar_width = 4;
        public static int CircleBarView_bg_color = 5;
        public static int CircleBarView_circle_height = 6;
        public static int CircleBarView_circle_width = 7;
        public static int CircleBarView_progress_color1 = 8;
        public static int CircleBarView_progress_color2 = 9;
        public static int CircleBarView_progress_color3 = 10;
        public static int CircleBarView_progress_max = 11;
        public static int[] CircleBarView = {2130903092, 2130903093, 2130903094, 2130903095, 2130903150, 2130903168, 2130903276, 2130903277, 2130904013, 2130904014, 2130904015, 2130904016};
        public static int CircleTextView_bgColor1 = 0;
        public static int CircleTextView_bgColor2 = 1;
        public static int CircleTextView_paddingRing2Bg = 2;
        public static int CircleTextView_ringColor1 = 3;
        public static int CircleTextView_ringColor2 = 4;
        public static int CircleTextView_ringStrokeWidth = 5;
        public static int[] CircleTextView = {2130903166, 2130903167, 2130903975, 2130904043, 2130904044, 2130904045};
        public static int GalleryRecyclerView_maxNumber = 0;
        public static int[] GalleryRecyclerView = {2130903883};
        public static int ProgressChartView_centerTextSize = 0;
        public static int ProgressChartView_knownColor = 1;
        public static int ProgressChartView_knownValue = 2;
        public static int ProgressChartView_labelTextSize = 3;
        public static int ProgressChartView_unknownColor = 4;
        public static int ProgressChartView_unknownValue = 5;
        public static int ProgressChartView_unlearnedColor = 6;
        public static int ProgressChartView_unlearnedValue = 7;
        public static int[] ProgressChartView = {2130903238, 2130903714, 2130903715, 2130903719, 2130904399, 2130904400, 2130904401, 2130904402};

        private styleable() {

        }
    }
}
