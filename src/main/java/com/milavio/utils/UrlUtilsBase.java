/*
 * Builds backend endpoint URLs by appending fixed paths to a base URL that is loaded lazily.
 * setUrl stores a URL in preferences and in the static baseUrl, and getBaseUrl reloads it from
 * preferences, or falls back to PROD_URL, while baseUrl is empty. Every endpoint getter goes
 * through getBaseUrl, and setEnvironment does nothing.
 */
package com.milavio.utils;

import com.milavio.features.environment_selector.Environment;

public class UrlUtilsBase {
	public static void setEnvironment(Environment environment) {
		// Intentionally empty
	}

	public static void setUrl(String url) {
		// Saved to preferences so that a new process, whose baseUrl starts empty, reloads this URL
		// instead of PROD_URL.
		FilesUtils.saveToPreferences(URL_KEY, url);
		baseUrl = url;
	}

	public static String getBaseUrl() {
		// If setUrl was passed an empty string, baseUrl stays empty, so preferences are read again
		// on each call.
		if (baseUrl.isEmpty()) {
			baseUrl = FilesUtils.getStringFromPreferences(URL_KEY, PROD_URL);
		}

		return baseUrl;
	}

	public static String getUserBackupsUrl() {
		return getBaseUrl() + "/user/authenticated/backup";
	}

	public static String getUploadBackupsUrl() {
		return getBaseUrl() + "/backups";
	}

	public static String getDeleteBackupsUrl() {
		return getBaseUrl() + "/user/authenticated/backup/delete";
	}

	public static String getGroupsVersionsUrl() {
		return getBaseUrl() + "/user/authenticated/group/get_my_groups_versions";
	}

	public static String getGroupsMetaDataUrl() {
		return getBaseUrl() + "/user/authenticated/group/groups_by_ids";
	}

	public static String getUpdateGroupUrl() {
		return getBaseUrl() + "/user/authenticated/group/create_group";
	}

	public static String getUnFollowGroupUrl() {
		return getBaseUrl() + "/user/authenticated/group/unfollow";
	}

	public static String getFollowGroupUrl() {
		return getBaseUrl() + "/user/authenticated/group/follow";
	}

	public static String getGroupFollowersUrl() {
		return getBaseUrl() + "/user/authenticated/group/followers";
	}

	public static String getDeleteGroupUrl() {
		return getBaseUrl() + "/user/authenticated/group/delete";
	}

	public static String getGroupsPartialDataUrl() {
		return getBaseUrl() + "/group/get_partial_data";
	}

	/**
	 * groupType is appended as given as the last path segment, so "x" gives
	 * <base>/user/authenticated/group/by_id/x.
	 */
	public static String getUpdateGroupStatusUrl(String groupType) {
		return getBaseUrl() + "/user/authenticated/group/by_id/" + groupType;
	}

	public static String getCallerIdUrl() {
		return getBaseUrl() + "/user/authenticated/get_caller_name_dec";
	}

	/**
	 * An empty string means not loaded yet; subclasses can read or reset it.
	 */
	protected static String baseUrl = "";

	private static final String URL_KEY = "url";
	private static final String PROD_URL = "https://mobileapps.prod.contacts.example/service/4.0";
}
