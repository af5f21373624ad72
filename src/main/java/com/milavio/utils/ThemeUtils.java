package com.milavio.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.logic.SettingsLogic;

/**
 * Maps the saved dark mode preference to resource ids. Every getter reads the mode again through
 * getDarkMode, so a changed preference applies on the next call.
 */
public class ThemeUtils {

	/**
	 * Saved preferences hold these names as strings for valueOf. Renaming a constant makes stored
	 * values invalid, and they fall back to LIGHT.
	 */
	public enum DarkModeEnum {LIGHT, DARK, BLACK};

	// falls back to LIGHT (and stores it) when the saved preference is not a valid mode
	private static DarkModeEnum getDarkMode() {
		DarkModeEnum darkMode;
		try {
			darkMode = DarkModeEnum.valueOf(SettingsLogic.getInstance().getDarkThemePref());
		} catch (Exception e) {
			darkMode = DarkModeEnum.LIGHT;
			SettingsLogic.getInstance().setDarkThemePref(darkMode);
		}
		return darkMode;
	}

	// return the background color of a big button when it's pressed
	public static int getBigButtonPressedBackground() {
		return isCurrentThemeLight() ? R.color.big_button_pressed_background_color_light : R.color.big_button_pressed_background_color_dark;
	}

	//This is the same as getClickableBackgroundTransparentNew now.
	public static int getClickableBackgroundNew() {
		return getScreenBackgroundColor();
	}

	// return the clickable background selector drawable for the current theme
	public static int getClickableBackgroundSelector() {
		int value;
		switch (getDarkMode()) {
			case LIGHT:
				value = R.drawable.background_selector_light;
				break;
			case DARK:
				value = R.drawable.background_selector_dark;
				break;
			case BLACK:
				value = R.drawable.background_selector_black;
				break;
			// Reached only if a constant is added without a case. The light resource is then used.
			default:
				value = R.drawable.background_selector_light;
				break;
		}
		return value;
	}

	//This is the same as getClickableBackgroundNew now.
	public static int getClickableBackgroundTransparentNew() {
		return getScreenBackgroundColor();
	}

	// return the transparent clickable background selector drawable for the current theme
	public static int getClickableBackgroundTransparentSelector() {
		int value;
		switch (getDarkMode()) {
			case LIGHT:
				value = R.drawable.background_selector_light_transparent;
				break;
			case DARK:
				value = R.drawable.background_selector_dark_transparent;
				break;
			case BLACK:
				value = R.drawable.background_selector_black_transparent;
				break;
			default:
				value = R.drawable.background_selector_light_transparent;
				break;
		}
		return value;
	}

	// return the contact photo avatar according to the theme
	public static int getContactAvatarPlaceHolder() {
		return isCurrentThemeLight() ? R.drawable.contact_photo_placeholder_light : R.drawable.contact_photo_placeholder_dark;
	}
	
	// return the divider color
	public static int getDividerColor() {
		return isCurrentThemeLight() ? R.color.divider_light : R.color.divider_dark;
	}
	
	// return the background selector drawable used in edit mode
	public static int getEditModeBackgroundSelector() {
		return isCurrentThemeLight() ? R.drawable.background_selector_edit_mode_light : R.drawable.background_selector_edit_mode_dark;
	}
	
	// return the background color of a selected item in edit mode
	public static int getEditModeSelectedBackground() {
		return isCurrentThemeLight() ? R.color.edit_mode_selected_background_light : R.color.edit_mode_selected_background_dark;
	}
	
	// return the subtitle text color of a selected item in edit mode
	public static int getEditModeSubtitleTextSelected() {
		// Uses the same colors as getTitleColor.
		return isCurrentThemeLight() ? R.color.title_light : R.color.title_dark;
	}
	
	// return the subtitle text selector used in edit mode
	public static int getEditModeSubtitleTextSelector() {
		return isCurrentThemeLight() ? R.drawable.subtitle_text_edit_mode_selector_light : R.drawable.subtitle_text_edit_mode_selector_dark;
	}
	
	// return the color of a gray contact avatar
	public static int getGrayAvatarColor() {
		return isCurrentThemeLight() ? R.color.gray_avatar_color_light : R.color.gray_avatar_color_dark;
	}
	
	// return the headline text color
	public static int getHeadlineTextColor() {
		return isCurrentThemeLight() ? R.color.headline_text_light : R.color.headline_text_dark;
	}
	
	// return the navigation drawer text color
	public static int getNavigationDrawerTextColor() {
		return isCurrentThemeLight() ? R.color.navigation_drawer_text_light : R.color.navigation_drawer_text_dark;
	}

	// return the red text color
	public static int getRedColor() {
		return isCurrentThemeLight() ? R.color.red_text_color_light : R.color.red_text_color_dark;
	}

	// return the background of every screen to be shown behind all views
	public static int getScreenBackgroundColor() {
		int value;
		switch (getDarkMode()) {
			case LIGHT:
				value = R.color.background_light;
				break;
			case DARK:
				value = R.color.background_dark;
				break;
			case BLACK:
				value = R.color.background_black;
				break;
			default:
				value = R.color.background_light;
				break;
		}
		return value;
	}

	// return the color of the side menu icons
	public static int getSideMenuIconsColorResId() {
		return isCurrentThemeLight() ? R.color.side_menu_icons_color_light : R.color.side_menu_icons_color_dark;
	}

	// return the drawable id of a sim card icon
	public static int getSimCardDrawableResId() {
		return isCurrentThemeLight() ? R.drawable.ic_sim_card_grey600_24dp : R.drawable.ic_sim_card_white_24dp;
	}

	// return the drawable id of a smart phone icon
	public static int getSmartPhoneDrawableResId() {
		return isCurrentThemeLight() ? R.drawable.ic_smartphone_grey600_24dp : R.drawable.ic_smartphone_white_24dp;
	}

	// return color of text in subtitle
	public static int getSubtitleColor() {
		return isCurrentThemeLight() ? R.color.subtitle_light : R.color.subtitle_dark;
	}
	
	// return the subtitle extra color
	public static int getSubtitleExtraColor() {
		return isCurrentThemeLight() ? R.color.subtitle_extra_light : R.color.subtitle_extra_dark;
	}
	
	// return the theme resource
	public static int getThemeResId() {
		int value;
		switch (getDarkMode()) {
			case LIGHT:
				value = R.style.AppLightTheme;
				break;
			case DARK:
				value = R.style.AppDarkTheme;
				break;
			case BLACK:
				value = R.style.AppBlackTheme;
				break;
			default:
				value = R.style.AppLightTheme;
				break;
		}
		return value;
	}
	
	// return the title text color
	public static int getTitleColor() {
		return isCurrentThemeLight() ? R.color.title_light : R.color.title_dark;
	}
	
	// return the drawable id of a voice mail image
	public static int getVoiceMailImageResId() {
		return isCurrentThemeLight() ? R.drawable.ic_call_voicemail_light : R.drawable.ic_call_voicemail_dark;
	}

	// return if current theme is light
	public static boolean isCurrentThemeLight() {
		// BLACK counts as not light. Every two-way getter therefore gives BLACK the dark variant,
		// and only the switch-based getters tell DARK from BLACK.
		return getDarkMode() == DarkModeEnum.LIGHT;
	}

	// set menu items text color according to the theme
	public static void setMenuTextColor(Context context, Menu menu) {
		// Covers only the top-level items. Items inside submenus keep their own title color.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			SpannableString s = new SpannableString(item.getTitle());
			// The span covers the whole title, and the color is resolved for the current theme on
			// each item.
			s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ThemeUtils.getTitleColor())), 0, s.length(), 0);
			item.setTitle(s);
		}
	}
	
}
