package com.milavio.design_system;

public final class R {
    public static final class color {
        public static final int vector_tint_color = 2131100902;

        public static final int vector_tint_theme_color = 2131100903;
    }

    public static final class id {
        public static final int accessibility_custom_action_0 = 2131296279;

        public static final int accessibility_custom_action_1 = 2131296280;

        public static final int accessibility_custom_action_10 = 2131296281;

        public static final int accessibility_custom_action_11 = 2131296282;

        public static final int accessibility_custom_action_12 = 2131296283;

        public static final int accessibility_custom_action_13 = 2131296284;

        public static final int accessibility_custom_action_14 = 2131296285;

        public static final int accessibility_custom_action_15 = 2131296286;

        public static final int accessibility_custom_action_16 = 2131296287;

        public static final int accessibility_custom_action_17 = 2131296288;

        public static final int accessibility_custom_action_18 = 2131296289;

        public static final int accessibility_custom_action_19 = 2131296290;

        public static final int accessibility_custom_action_2 = 2131296291;

        public static final int accessibility_custom_action_20 = 2131296292;

        public static final int accessibility_custom_action_21 = 2131296293;

        public static final int accessibility_custom_action_22 = 2131296294;

        public static final int accessibility_custom_action_23 = 2131296295;

        public static final int accessibility_custom_action_24 = 2131296296;

        public static final int accessibility_custom_action_25 = 2131296297;

        public static final int accessibility_custom_action_26 = 2131296298;

        public static final int accessibility_custom_action_27 = 2131296299;

        public static final int accessibility_custom_action_28 = 2131296300;

        public static final int accessibility_custom_action_29 = 2131296301;

        public static final int accessibility_custom_action_3 = 2131296302;

        public static final int accessibility_custom_action_30 = 2131296303;

        public static final int accessibility_custom_action_31 = 2131296304;

        public static final int accessibility_custom_action_4 = 2131296305;

        public static final int accessibility_custom_action_5 = 2131296306;

        public static final int accessibility_custom_action_6 = 2131296307;

        public static final int accessibility_custom_action_7 = 2131296308;

        public static final int accessibility_custom_action_8 = 2131296309;

        public static final int accessibility_custom_action_9 = 2131296310;

        public static final int androidx_compose_ui_view_composition_context = 2131296377;

        public static final int compose_view_saveable_id_tag = 2131296547;

        public static final int consume_window_insets_tag = 2131296552;

        public static final int hide_graphics_layer_in_inspector_tag = 2131296754;

        public static final int hide_in_inspector_tag = 2131296756;

        public static final int inspection_slot_table_set = 2131296797;

        public static final int view_tree_lifecycle_owner = 2131297375;

        public static final int wrapped_composition_tag = 2131297396;
    }

    public static final class string {
        public static final int close_drawer = 2131952427;

        public static final int close_sheet = 2131952428;

        public static final int default_error_message = 2131952477;

        public static final int default_popup_window_title = 2131952478;

        public static final int dropdown_menu = 2131952490;

        public static final int in_progress = 2131952528;

        public static final int indeterminate = 2131952529;

        public static final int navigation_menu = 2131952704;

        public static final int not_selected = 2131952708;

        public static final int range_end = 2131952735;

        public static final int range_start = 2131952736;

        public static final int selected = 2131952788;

        public static final int state_empty = 2131952797;

        public static final int state_off = 2131952798;

        public static final int state_on = 2131952799;

        public static final int switch_role = 2131952810;

        public static final int tab = 2131952811;

        public static final int template_percent = 2131952812;

        public static final int tooltip_description = 2131952814;

        public static final int tooltip_label = 2131952815;
    }

    public static final class style {
        public static final int DialogWindowTheme = 2132017460;

        public static final int FloatingDialogTheme = 2132017479;

        public static final int FloatingDialogWindowTheme = 2132017480;
    }
}
