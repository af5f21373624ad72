/*
 * Serves a list with at most one row: a Compose-backed banner that appears only while the enrich
 * interactor says to show it and remote config enables enrichment. Dependencies are injected
 * through Koin and exposed internally so BannerContent can call them. The two listener fields are
 * set from outside and may stay null, in which case their callbacks are skipped. Each getView
 * inflates a ComposeView and hands this adapter to BannerContent. The banner's actions call
 * notifyDataSetChanged, so the list calls getCount again.
 */
package com.milavio.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.compose.ui.platform.ComposeView
import com.milavio.R
import com.milavio.analytics.AnalyticsRepository
import com.milavio.domain.features.backups.BackupsInteractor
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.enrichment.description.common.EnrichmentTheme
import com.milavio.logic.RemoteConfigLogic
import com.milavio.ui.fragments.home.ContactsListFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EnrichBannerAdapter(internal val enrichInteractor: EnrichInteractor) : BaseAdapter(), KoinComponent {
    // Consumes every touch event on the banner view
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    //region members
    internal var enrichClickListener: OnEnrichClick? = null
    internal var redDotListener: ContactsListFragment.InvalidateRedDot? = null

    private val themeInteractor: ThemeInteractor by inject()
    internal val analyticsRepository: AnalyticsRepository by inject()
    internal val backupsInteractor: BackupsInteractor by inject()
    internal val userInteractor: UserInteractor by inject()
    internal val optInInteractor: OptInInteractor by inject()
    internal val webViewCommander: WebViewCommander by inject()
    internal val loginCommander: LoginCommander by inject()
    //endregion

    // region overriden and external methods
    override fun getCount() = if (enrichInteractor.isShowBanner() && RemoteConfigLogic.getInstance().isEnrichEnabled) {
        1
    } else {
        0
    }

    override fun getItem(position: Int): Any = if (enrichInteractor.isShowBanner() && RemoteConfigLogic.getInstance().isEnrichEnabled) {
        1
    } else {
        0
    }

    override fun getItemId(position: Int) = if (enrichInteractor.isShowBanner() && RemoteConfigLogic.getInstance().isEnrichEnabled) {
        1L
    } else {
        0L
    }

    /**
     * The row reports as not enabled, so the list does not treat the banner as a selectable item.
     * Taps are handled by the composed content instead.
     */
    override fun isEnabled(position: Int) = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_enrich, parent, false) as ComposeView
        view.setContent {
            EnrichmentTheme(themeInteractor) {
                BannerContent(this@EnrichBannerAdapter).renderContent()
            }
        }
        // Returning true marks any event the composed content leaves unhandled as consumed, so it
        // is not passed on to the list.
        view.setOnTouchListener { view, event -> consumeTouch(view, event) }
        return view
    }

    fun setListener(listener: OnEnrichClick) {
        enrichClickListener = listener
    }

    fun setRedDotListener(listener: ContactsListFragment.InvalidateRedDot) {
        redDotListener = listener
    }
    // endregion

    // region inner utils
    interface OnEnrichClick {
        fun startEnrichActivity()
    }
    // endregion
}
