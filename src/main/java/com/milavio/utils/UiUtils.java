package com.milavio.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.application.SimplerApplication;
import com.milavio.logic.SettingsLogic;

import java.io.InputStream;

/**
 * Static UI helpers. The cached values at the bottom live until the init methods clear them.
 */
public abstract class UiUtils {
	
	/**
	 * ValueAnimator.ofArgb needs API 21. The annotation only silences lint, so callers must check
	 * the version themselves.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void animateStatusBarColor(Activity activity, int colorFrom, int colorTo, long duration) {
		ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
		// A negative duration keeps the animator's default duration.
		if (duration > -1) {
			colorAnimation.setDuration(duration);
		}
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// The listener holds the activity until the animation ends.
				activity.getWindow().setStatusBarColor((Integer)animator.getAnimatedValue());
			}

		});
		colorAnimation.start();
	}

	public static int dpToPx(int dp) {
		// Uses the system display density, and the cast truncates. For example, 3 dp at density
		// 1.5 gives 4.5, which becomes 4 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
	
	public static ColorStateList getCheckboxColorStateList(Context context) {
		// Built once with the primary color and theme current at that time. Call
		// initCheckboxColorStateList after either changes. The context is only used on the first
		// build.
		if (checkboxColorStateList == null) {
			// The checked state must come first, because the empty state set matches every state.
			int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { }
			};

			int[] colors = new int[] {
					SettingsLogic.getPrimaryColor(),
					ContextCompat.getColor(context, ThemeUtils.getSideMenuIconsColorResId())
			};

			checkboxColorStateList = new ColorStateList(states, colors);
		}
		return checkboxColorStateList;
	}

	/**
	 * Get Contact primary color according to Settings
	 * @param contactId
	 */
	@ColorInt public static int getContactAvatarColor(long contactId) {
		switch (getCachedContactColorEnum()) {
			case THEME_COLOR:
				return SettingsLogic.getPrimaryColor();
			case GRAY:
				return getCachedGrayAvatarColor();
			case MIX:
				// Ids below 1 get the primary color, so the remainder below is always 0 to 8.
				if (contactId < 1) {
					return SettingsLogic.getPrimaryColor();
				}
				// With 9 palette entries, contact id 20 gives 20 % 9 = 2, which is "#673AB7".
				int index = Math.abs((int)(contactId % contactColorPalette.length));

				return Color.parseColor(contactColorPalette[index]);
			default:
				return SettingsLogic.getPrimaryColor();
		}
	}

	public static @ColorInt int getPrimaryDarkColor(@ColorInt int primaryColor) {
		// The primary color is returned as is
		return primaryColor;
	}

	/**
	 * Get primary color of Contact Details page. A new Contact that was not saved yet gets the app primary color,
	 * otherwise the color follows the contact color setting ("Mix" colors by the Contact id).
	 *
	 * @param contactId
	 * @param isNew
	 */
	public static @ColorInt int getContactDetailsPrimaryColor(long contactId, boolean isNew) {
		// New contact color (no avatar color applied to new contact)
		@ColorInt int primaryColor = SettingsLogic.getPrimaryColor();
		if (isNew) {
			return primaryColor;
		}
		// Theme color keeps the primary color
		switch (getCachedContactColorEnum()) {
			case GRAY:
				primaryColor = getCachedGrayAvatarColor();
				break;
			case MIX:
				primaryColor = getContactAvatarColor(contactId);
				break;
		}

		return primaryColor;
	}

	/**
	 * Get secondary color of Contact Details page by darkening its primary color
	 *
	 * @param primaryColor
	 */
	public static @ColorInt int getContactDetailsSecondaryColor(@ColorInt int primaryColor) {
		// Mixes in 19% black, so each RGB channel keeps about 81%. For example, a red channel of
		// 200 becomes about 162.
		return mixTwoColors(Color.BLACK, primaryColor, 0.19f);
	}

	private static SettingsLogic.ContactColorEnum getCachedContactColorEnum() {
		// Read once, then kept until initContactColor clears it.
		if (cachedContactColorEnum == null) {
			cachedContactColorEnum = SettingsLogic.getInstance().getContactColorEnum();
		}

		return cachedContactColorEnum;
	}

	private static @ColorInt int getCachedGrayAvatarColor() {
		// -1 marks "not resolved", but -1 is also opaque white. A white result would therefore be
		// resolved again on every call. No method in this class clears this value.
		if (cachedGrayAvatarColor == -1) {
			cachedGrayAvatarColor = ContextCompat.getColor(SimplerApplication.getContext(), ThemeUtils.getGrayAvatarColor());
		}

		return cachedGrayAvatarColor;
	}

	public static Uri getContactPhotoUri(@NonNull Context context, long contactId, boolean uiThread) {
		Uri contactContentUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);

		// Only the UI thread path tries the full-size display photo. Otherwise it goes straight to
		// the thumbnail.
		if (uiThread) {
			Uri displayPhotoUri = Uri.withAppendedPath(contactContentUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
			if (canOpenUri(context, displayPhotoUri)) {
				return displayPhotoUri;
			}
		}

		Uri contactPhotoUri = Uri.withAppendedPath(contactContentUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
		if (contactPhotoUri == null) {
			return null;
		}
		// Returns null when the thumbnail cannot be opened, for example when the contact has no
		// photo.
		if (canOpenUri(context, contactPhotoUri)) {
			return contactPhotoUri;
		}

		return null;
	}

	public static Bitmap getContactRoundPhotoBitmapUiThread(long contactId, ContentResolver contentResolver) {

		try {
			Uri contactColumnsUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
			if (contactColumnsUri == null) {
				return null;
			}

			// true asks for the high resolution photo when one exists.
			try (InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactColumnsUri, true)) {

			if (photoDataStream != null) {
				Bitmap attachedContactThumb = BitmapFactory.decodeStream(photoDataStream);

				// roundBitmap recycles the decoded bitmap and returns null if decoding failed.
				return roundBitmap(attachedContactThumb);
			}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	public static Bitmap getContactSquarePhotoBitmapUiThread(long contactId, ContentResolver contentResolver) {

		// -1 is treated as "no contact".
		if (contactId == -1) {
			return null;
		}
		
		try {
			Uri contactColumnsUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
			try (InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactColumnsUri, true)) {
			
			if (photoDataStream != null) {
				return BitmapFactory.decodeStream(photoDataStream);
			}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	/**
	 * Fade out the progress bar of the given progress dialog using an animation.
	 */
	
	public static void hideProgressViewInProgressDialog(ProgressDialog progressDialog) {
		
		// Any failure is swallowed, and the progress bar then stays visible.
		try {
			Resources resources = progressDialog.getContext().getResources();
			
			@SuppressWarnings("ResourceType")
			ProgressBar progressView = (ProgressBar) progressDialog.findViewById(resources.getIdentifier("android:id/progress", null, null));
			
			int duration = resources.getInteger(android.R.integer.config_shortAnimTime);
			
			ObjectAnimator hideAnimation = ObjectAnimator.ofFloat(progressView, "alpha", 1, 0);
			hideAnimation.setDuration(duration);
			hideAnimation.start();
			
		} catch (Exception e) {
        	e.printStackTrace();
		}
		
	}
	
	public static void initCheckboxColorStateList() {
		// The next getCheckboxColorStateList call rebuilds from the current settings.
		checkboxColorStateList = null;
	}
	
	public static void initContactColor() {
		// The next read loads the contact color setting again.
		cachedContactColorEnum = null;
	}
	
	/**
	 * Keep the activity's screen always enabled or let it dim and lock according to the screen off settings
	 * @param activity - activity to call from
	 * @param keepScreenOn - true to keep on, false to enable lock according to phone settings
	 */
	public static void keepScreenOn(Activity activity, boolean keepScreenOn) {
		try {
			if (keepScreenOn) {
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the flag is cleared, so the screen may dim and lock.
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	public static void makeToast(String message) {
		// Uses the application context, so no activity is needed. Like any Toast, it must be
		// called on a thread with a Looper.
		Toast.makeText(SimplerApplication.getContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Mix two colors channel by channel; amount is the weight of the first color
	 */
	public static @ColorInt int mixTwoColors(@ColorInt int color1, @ColorInt int color2, float amount) {
		final byte ALPHA_CHANNEL = 24;
		final byte RED_CHANNEL   = 16;
		final byte GREEN_CHANNEL =  8;
		final byte BLUE_CHANNEL  =  0;

		final float inverseAmount = 1.0f - amount;

		// The result truncates and does not round. For example, mixing black at 0.4 with red 0x33
		// (51) gives 51 × 0.6 = 30.6, which becomes 30. Weights outside 0..1 can exceed 255, and &
		// 0xff then wraps the channel.
		int a = ((int)(((float)(color1 >> ALPHA_CHANNEL & 0xff)  * amount) + ((float)(color2 >> ALPHA_CHANNEL & 0xff) * inverseAmount))) & 0xff;
		int r = ((int)(((float)(color1 >> RED_CHANNEL & 0xff)  * amount) + ((float)(color2 >> RED_CHANNEL & 0xff) * inverseAmount))) & 0xff;
		int g = ((int)(((float)(color1 >> GREEN_CHANNEL & 0xff)  * amount) + ((float)(color2 >> GREEN_CHANNEL & 0xff) * inverseAmount))) & 0xff;
		int b = ((int)(((float)(color1 & 0xff)  * amount) + ((float)(color2 & 0xff)  * inverseAmount))) & 0xff;

		return a << ALPHA_CHANNEL | r << RED_CHANNEL | g << GREEN_CHANNEL | b << BLUE_CHANNEL;
	}
	
	/**
     * Rounding crop of an image to circle.
     */
    public static Bitmap roundBitmap(Bitmap inputBitmap) {
    	
    	if (inputBitmap == null) {
    		return null;
    	}
		
		// Get the size of the image.
		try {
			int width = inputBitmap.getWidth();
			int height = inputBitmap.getHeight();
			// The source rect below is also the top-left square, so a non-square image loses its
			// right or bottom part rather than being centered.
			int square = Math.min(width, height);
	
			// Create a new bitmap with square by square.
			Bitmap output = Bitmap.createBitmap(square, square,
					Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
	
			// Create a Paint
			Paint paint = new Paint();
	
			// Create a rectangle with the size of square.
			final Rect rect = new Rect(0, 0, square, square);
			final RectF cicleShape = new RectF(rect);
	
			// Set anti-alias
			paint.setAntiAlias(true);
	
			// Set the background of canvas to transparent.
			canvas.drawARGB(0, 0, 0, 0);
	
			// Only the alpha of this fill matters for SRC_IN.
			paint.setColor(0xff000000);
	
			// The circle must be drawn before the mode is set. SRC_IN then keeps image pixels only
			// where the circle has alpha.
			canvas.drawOval(cicleShape, paint);
	
			// Draw the image only inside the circle.
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
			canvas.drawBitmap(inputBitmap, rect, rect, paint);
	
			// The input is recycled, so callers must not use it after a successful call. On an
			// exception it is returned unrecycled.
			inputBitmap.recycle();
	
			return output;
		}
		catch (Exception e) {
			return inputBitmap;
		}
		
	}
	
	/**
	 * Generate a scaled-and-center-cropped bitmap.
	 */
	public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        // Note that the argument order is height before width.
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        // Taking the larger scale makes the image cover the target. For example, a 200x100 source
        // into 100x100 gives scale 1 and left -50, which crops 50 px from each side.
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

	/**
	 * Style a disabled button with the given color and alpha set to 0.5f
	 * @param saveButton
	 * @param primaryColor
	 */
	public static void styleDisabledButton(View saveButton, @ColorInt int primaryColor) {
		// Throws ClassCastException unless the background is a GradientDrawable.
		GradientDrawable drawable = (GradientDrawable) saveButton.getBackground();

		drawable.setColor(primaryColor);
		saveButton.setAlpha(0.5f);
	}

	/**
	 * Style an enabled button with the given color and alpha set to 1, darkening it while pressed
	 * @param saveButton
	 * @param primaryColor
	 */
	public static void styleEnabledButton(View saveButton, @ColorInt int primaryColor) {
		GradientDrawable drawable = (GradientDrawable) saveButton.getBackground();

		drawable.setColor(primaryColor);
		saveButton.setAlpha(1f);

		// Mixes in 40% black, so each RGB channel keeps about 60%.
		@ColorInt int colorInt = mixTwoColors(Color.BLACK, primaryColor, 0.4f);

		saveButton.setOnTouchListener(new View.OnTouchListener() {
			private Rect bounds;
			private boolean isOutside = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					((GradientDrawable) v.getBackground()).setColor(primaryColor);

				} else if(event.getAction() == MotionEvent.ACTION_DOWN) {
					bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

					isOutside = false;
					((GradientDrawable) v.getBackground()).setColor(colorInt);

				} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
					// Event coordinates are relative to the view. Adding left and top puts them in
					// the same parent coordinates as bounds. Once the finger leaves, the color
					// stays primary until the next ACTION_DOWN.
					if(!isOutside && !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
						isOutside = true;
						((GradientDrawable) v.getBackground()).setColor(primaryColor);
					}
				}
				// Returning false lets click handling still receive the events.
				return false;
			}
		});

	}

	public static Drawable createAutoBackupEnabledImage(Context context) {
		int[] resIds = {
				R.drawable.ic_auto_backup_cloud_icon,
				R.drawable.ic_auto_backup_arrow_icon
		};
		int color = com.milavio.logic.SettingsLogic.getPrimaryColor();

		LayerDrawable imageDrawable = UiUtils.createLayerDrawable(context, resIds);
		// Only the bottom layer is tinted, and the arrow keeps its own colors.
		imageDrawable.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_IN);

		return imageDrawable;
	}

	public static Drawable createFilterImage(Context context, int resId) {
		int[] resIds = {
				resId,
				R.drawable.ic_filter_x_button
		};
		int color = com.milavio.logic.SettingsLogic.getPrimaryColor();

		LayerDrawable imageDrawable = UiUtils.createLayerDrawable(context, resIds);
		// The base icon is tinted, and the x button keeps its own colors.
		imageDrawable.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_IN);

		return imageDrawable;
	}

	public static LayerDrawable createLayerDrawable(Context context, int[] resIds) {
		Drawable[] layers = new Drawable[resIds.length];
		// A null context falls back to the application resources.
		Resources resources = context == null ? SimplerApplication.getContext().getResources() : context.getResources();
		for (int i = 0; i < resIds.length; i++) {
			layers[i] = resources.getDrawable(resIds[i]);
		}

		// Layer order follows resIds, and index 0 is drawn at the bottom.
		return new LayerDrawable(layers);
	}

	private static boolean canOpenUri(@NonNull Context context, @NonNull Uri uri) {
		// Opens the uri only to test that it can be read, and try-with-resources closes it. Any
		// exception counts as "cannot open".
		try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// cached values
	private static @ColorInt int cachedGrayAvatarColor = -1;
	private static ColorStateList checkboxColorStateList = null;
	/**
	 * Changing the length or order of this palette changes every contact's MIX color.
	 */
	private static String[] contactColorPalette = new String[] {
			"#E91E63",
			"#9C27B0",
			"#673AB7",
			"#3F51B5",
			"#2196F3",
			"#03A9F4",
			"#00BCD4",
			"#009688",
			"#607D8B"
	};
	private static SettingsLogic.ContactColorEnum cachedContactColorEnum = null;
}
