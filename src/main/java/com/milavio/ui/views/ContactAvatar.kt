/*
 * Shows a round contact or profile picture, falling back to colored initials or a generic person
 * icon. Each show method sets the visibility of the four child views, so only the photo is shown,
 * or the tinted background with either the initials or the person icon. Photos are loaded by Glide
 * with a center crop and a circle crop, and a missing photo or a failed URL load switches to
 * showFirstLetter. The views are inflated and looked up in init, so they are ready before any
 * public method runs.
 */
package com.milavio.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.milavio.R
import com.milavio.domain.features.user.models.User
import com.milavio.logic.ContactsLogic
import com.milavio.logic.SettingsLogic
import com.milavio.utils.ThemeUtils
import com.milavio.utils.UiUtils

class ContactAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are set once by findViews during construction, and every method below relies on them
     * being assigned.
     */
    private lateinit var contactPhotoImageView: ImageView
    private lateinit var backgroundImageView: ImageView
    private lateinit var nameTextView: TextView
    private lateinit var personImageView: ImageView

    init {
        inflateLayout()
        findViews()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.contact_avatar_layout, this, true)
    }

    private fun findViews() {
        contactPhotoImageView = findViewById(R.id.contact_photo_image_view)
        backgroundImageView = findViewById(R.id.background_image_view)
        nameTextView = findViewById(R.id.name_text_view)
        personImageView = findViewById(R.id.person_image_view)
    }

    fun setExtremeLargeLetter() {
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
    }

    @Deprecated("Do not use user's getAvatar()")
    fun showBitmapOnUI(bitmap: Bitmap) {
        contactPhotoImageView.visibility = View.VISIBLE
        backgroundImageView.visibility = View.GONE
        nameTextView.visibility = View.GONE
        personImageView.visibility = View.GONE

        contactPhotoImageView.setImageBitmap(bitmap)
    }

    /**
     * Shows the tinted background with the initials text, or with the person icon when contactId
     * is -1 or the name is null or empty. The text itself is not changed here, so it is whatever
     * setInitialsManually or an earlier showFirstLetter put there.
     */
    fun showFirstLetterOnUI(name: String?, contactId: Long) {
        backgroundImageView.visibility = View.VISIBLE
        contactPhotoImageView.visibility = View.GONE

        if (contactId != -1L && !name.isNullOrEmpty()) {
            nameTextView.visibility = View.VISIBLE
            personImageView.visibility = View.GONE
        } else {
            nameTextView.visibility = View.GONE
            personImageView.visibility = View.VISIBLE
        }

        val primaryColor = SettingsLogic.getPrimaryColor()

        // Ids above zero get a per-contact color; 0, -1 and other non-positive ids use the user's
        // primary color instead.
        val color: Int = if (contactId > 0L) UiUtils.getContactAvatarColor(contactId) else primaryColor

        backgroundImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Sets the initials to 24sp, compared with 48sp for setExtremeLargeLetter; the size stays
     * until it is changed again.
     */
    fun setLargeLetter() {
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    }

    @Deprecated("user's getAvatar deprecated")
    fun showProfileAvatar(user: User) {
        // A profile without an image URL shows initials colored for id 0.
        if (user.imageUrl.isNullOrEmpty()) {
            showFirstLetter(user.fullName, 0L)
        } else {
            showAvatarByUrl(user.imageUrl ?: "", user.fullName)
        }
    }

    // Initial of the first word plus initial of the last word, "#" where no letter is available
    private fun computeInitials(name: String?): String {
        val noInitials = "#"

        if (name.isNullOrEmpty()) {
            return noInitials
        }

        val regex = "\\s+".toRegex()
        // The name is split on runs of whitespace and trailing empty parts are dropped, but a
        // leading space still leaves an empty first part, which yields '#'. For example, "jane q
        // doe" gives J and D, so "JD", while " ada" gives the parts "" and "ada", so "#A".
        val parts = name.split(regex).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.isEmpty()) {
            return noInitials
        }
        val firchar = if (parts[0].isNotEmpty()) parts[0][0] else '#'
        // A one-word name gives a single uppercase letter, or "#" when that word starts with a
        // non-letter; for example, "42" gives "#".
        if (parts.size == 1) {
            return if (firchar.isLetter()) {
                firchar.toString().uppercase()
            } else
                noInitials
        }
        val lastPart = parts[parts.size - 1]
        val lastchar = if (lastPart.isNotEmpty()) lastPart[0] else '#'
        // Only the last initial is checked for being a letter, while the first character is kept
        // as it is, so "3 Doe" gives "3D".
        return ("" + firchar + (if (lastchar.isLetter()) lastchar else '#')).uppercase()
    }

    fun showAvatarByUrl(imageUrlStr: String, name: String?) {
        contactPhotoImageView.visibility = View.VISIBLE
        backgroundImageView.visibility = View.GONE
        nameTextView.visibility = View.GONE
        personImageView.visibility = View.GONE

        val requestOptions = RequestOptions()
            .placeholder(ThemeUtils.getContactAvatarPlaceHolder())
            .centerCrop()
            .circleCrop()

        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true tells Glide the failure is handled, so the target sets no error
                // drawable and the initials, colored for id 0, replace the photo. A null name
                // becomes "#", which yields the initials "#".
                showFirstLetter(name ?: "#", 0)
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the image into the view with the cross-fade.
                return false
            }
        }

        Glide.with(this)
            .load(imageUrlStr)
            .apply(requestOptions)
            .listener(requestListener)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(contactPhotoImageView)
    }

    /**
     * Shows the device contact's photo, with the avatar placeholder while it loads.
     */
    fun showContactAvatar(name: String?, contactId: Long, highResolution: Boolean) {
        loadContactPhoto(name, contactId, highResolution, true)
    }

    /**
     * Works like showContactAvatar, but no placeholder drawable is set while the image loads.
     */
    fun showContactAvatarNoPlaceHolder(name: String?, contactId: Long, highResolution: Boolean) {
        loadContactPhoto(name, contactId, highResolution, false)
    }

    private fun loadContactPhoto(name: String?, contactId: Long, highResolution: Boolean, usePlaceholder: Boolean) {
        contactPhotoImageView.visibility = View.VISIBLE
        backgroundImageView.visibility = View.GONE
        nameTextView.visibility = View.GONE
        personImageView.visibility = GONE

        // A contact with no photo URI gets initials colored by its id instead of a Glide load.
        val photoUri: Uri? = UiUtils.getContactPhotoUri(context, contactId, highResolution)

        if (photoUri != null) {
            // The contact's photo version serves as the cache signature, so a new version loads
            // afresh instead of reusing a cached image for the same URI.
            val version = ContactsLogic.getInstance().getPhotoVersion(contactId)
            val options = RequestOptions()
                .signature(ObjectKey(version))
                .centerCrop()
                .circleCrop()

            if (usePlaceholder) {
                options.placeholder(ThemeUtils.getContactAvatarPlaceHolder())
            }

            Glide.with(this)
                .load(photoUri)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(contactPhotoImageView)
        } else {
            showFirstLetter(name, contactId)
        }
    }

    fun showContactAvatar(name: String?, image: Bitmap?) {
        // A null bitmap falls back to initials with id -1.
        image?.let {
            contactPhotoImageView.visibility = View.VISIBLE
            backgroundImageView.visibility = View.GONE
            nameTextView.visibility = View.GONE
            personImageView.visibility = View.GONE

            val requestOptions = RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(ThemeUtils.getContactAvatarPlaceHolder())

            Glide.with(this)
                .load(image)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(contactPhotoImageView)
        } ?: showFirstLetter(name, -1)
    }

    /** The picture at imageUrl, or the name's initials when there is none. */
    fun displayRemoteImage(context: Context, imageUrl: String?, name: String?) {
        if (imageUrl.isNullOrEmpty()) showFirstLetter(name, 0L) else showAvatarByUrl(imageUrl, name)
    }

    /**
     * The next showFirstLetter call replaces this text with initials computed from the name.
     */
    fun setInitialsManually(initials: String) {
        nameTextView.text = initials
    }

    /**
     * Unlike showFirstLetterOnUI, this always shows text rather than the person icon and
     * recomputes the text from the name. The color always comes from the id, including 0 and -1.
     */
    fun showFirstLetter(name: String?, id: Long) {
        backgroundImageView.visibility = View.VISIBLE
        contactPhotoImageView.visibility = View.GONE
        nameTextView.visibility = View.VISIBLE
        personImageView.visibility = GONE

        val initials = computeInitials(name)
        nameTextView.text = initials

        val color: Int = UiUtils.getContactAvatarColor(id)
        backgroundImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
