/*
 * Extends the leanback playback transport row so its seek bar handles keys itself, switches
 * between playback, up-next and replay layouts, and shows a live badge instead of the timeline for
 * live video. createRowViewHolder wraps the parent's holder in SnyViewHolder and installs a key
 * listener that sends each key to a handler; those handlers use hasClosedCaptioning and mInSeek to
 * decide whether to step, start or end a seek. The show*Controls methods, updateUpNextImage and
 * the live flags only store state. onBindRowViewHolder reads that state, so a change takes effect
 * only on the next bind.
 */
package androidx.leanback.widget

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import io.github.aakira.napier.Napier

import java.util.Arrays

import tv.sny.feature.tv.videoplayer.R
import tv.sny.design.R as DesignR

class SnyPlaybackTransportRowPresenter(
    private val upNextClickHandler: () -> Unit,
    private val onLiveIndicatorClicked: () -> Unit,
) : PlaybackTransportRowPresenter() {
    /**
     * Down time of the key press that started the current seek, so the release of that same press
     * does not end the seek it just began.
     */
    private var downTimeOfStartSeek: Long? = null

    /**
     * Once set, nothing here clears it; while true, left and right only step an existing seek and
     * are not consumed when no seek is running.
     */
    private var hasClosedCaptioning = false

    /**
     * Up-next artwork URL; the up-next panel is shown only when both this and upNextInMs are
     * non-null.
     */
    private var upNextImage: String? = null

    private var upNextInMs: Long? = null

    /**
     * Checked before the up-next state when binding, so replay wins even if an up-next countdown
     * is still stored.
     */
    private var showReplayControls = false

    /**
     * Both flags are read only at bind time and passed to SnyViewHolder.bind.
     */
    var isCurrentVideoLive = false
    var isStreamBehind = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // The parent builds the views and control holders, and SnyViewHolder reuses that root view
        // and copies its control holders.
        val superHolder = super.createRowViewHolder(parent) as PlaybackTransportRowPresenter.ViewHolder
        val viewHolder = SnyViewHolder(
            superHolder.view,
            mDescriptionPresenter,
            superHolder,
        )

        // Returning true consumes the key. Up and down are consumed only while seeking, which
        // keeps focus on the bar during a seek, and every other unlisted key falls through.
        viewHolder.view.findViewById<SeekBar>(R.id.playback_progress)?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_PLUS -> handleDPadRight(viewHolder, event)
                KeyEvent.KEYCODE_MINUS -> handleDPadLeft(viewHolder, event)
                KeyEvent.KEYCODE_MEDIA_REWIND -> handleDPadLeft(viewHolder, event)
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> handleDPadRight(viewHolder, event)
                KeyEvent.KEYCODE_DPAD_LEFT -> handleDPadLeft(viewHolder, event)
                KeyEvent.KEYCODE_DPAD_RIGHT -> handleDPadRight(viewHolder, event)
                KeyEvent.KEYCODE_DPAD_CENTER -> handleDPadCenter(viewHolder, event)
                KeyEvent.KEYCODE_ENTER -> handleDPadCenter(viewHolder, event)
                KeyEvent.KEYCODE_DPAD_UP -> viewHolder.mInSeek
                KeyEvent.KEYCODE_DPAD_DOWN -> viewHolder.mInSeek
                KeyEvent.KEYCODE_BACK -> handleBack(viewHolder, event)
                KeyEvent.KEYCODE_ESCAPE -> handleBack(viewHolder, event)
                else -> false
            }
        }

        // Clicks on the image are ignored unless the up-next container is currently visible.
        viewHolder.view.findViewById<FrameLayout>(R.id.up_next_image_container)?.setOnClickListener {
            if (viewHolder.view.findViewById<ConstraintLayout>(R.id.up_next_container)?.isVisible == true) {
                upNextClickHandler()
            }
        }

        viewHolder.view.layoutParams =
            viewHolder.view.layoutParams.apply {
                // forcing it to immediately take up full height
                height = parent.height
            }

        // Setting click listener to live indicator
        viewHolder.liveIndicator?.setOnClickListener {
            onLiveIndicatorClicked()
        }
        return viewHolder
    }

    override fun onBindRowViewHolder(
        holder: RowPresenter.ViewHolder,
        item: Any?,
    ) {
        // The parent binds first, and the visibility changes below then override its layout.
        super.onBindRowViewHolder(holder, item)
        val view = holder.view

        // A null context returns before the live-badge binding at the end as well.
        val context = view.context ?: return
        // Replay hides both playback and up-next, and moves focus to the controls dock only if it
        // does not already hold focus.
        if (showReplayControls) {
            view.findViewById<View?>(R.id.playback_container)?.visibility = View.GONE
            view.findViewById<View?>(R.id.up_next_container)?.visibility = View.GONE
            if (view.findViewById<View>(R.id.controls_dock)?.hasFocus() == false) {
                view.findViewById<View>(R.id.controls_dock)?.requestFocus()
            }
        } else {
            if (upNextImage != null && upNextInMs != null) {
                // Integer division truncates, so 12_500 ms shows as 12 seconds and 999 ms as 0.
                val secondsLeft = upNextInMs!! / MS_TO_SECONDS
                view.findViewById<TextView>(R.id.up_next_text)?.text =
                    context.getString(
                        R.string.next_up_in,
                        secondsLeft.toString(),
                    )

                // Loads the artwork straight into the view on every bind in which up-next is
                // shown.
                view.findViewById<ImageView>(R.id.up_next_image)?.apply {
                    val imageLoader = Coil.imageLoader(this.context)
                    val request = ImageRequest.Builder(this.context).data(upNextImage).target(this).build()
                    imageLoader.enqueue(request)
                }

                view.findViewById<View?>(R.id.playback_container)?.visibility = View.GONE
                view.findViewById<View?>(R.id.up_next_container)?.visibility = View.VISIBLE
                // Moves focus to the up-next panel so it receives key input while it replaces the
                // playback controls.
                if (view.findViewById<View>(R.id.up_next_container)?.hasFocus() == false) {
                    view.findViewById<View>(R.id.up_next_container)?.requestFocus()
                }
            } else {
                view.findViewById<View?>(R.id.playback_container)?.visibility = View.VISIBLE
                view.findViewById<View?>(R.id.up_next_container)?.visibility = View.GONE
            }
        }

        // Only SnyViewHolder instances get the live and stream-behind binding.
        val viewHolder = holder as? SnyViewHolder ?: return
        viewHolder.bind(isCurrentVideoLive, isStreamBehind)
    }

    private fun handleDPadLeft(
        viewHolder: PlaybackTransportRowPresenter.ViewHolder,
        keyEvent: KeyEvent,
    ): Boolean {
        val result: Boolean
        // With captions, the bar steps only when a seek is already running, and an unconsumed key
        // is left for other handlers such as focus movement.
        if (hasClosedCaptioning) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (viewHolder.mInSeek) {
                    viewHolder.onBackward()
                }
            }
            result = viewHolder.mInSeek
        } else {
            // Without captions, the key is always consumed. Each DOWN, including auto-repeats from
            // a held key, steps backward, and the release ends a running seek without cancelling
            // it.
            result = true
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                viewHolder.onBackward()
            }
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                if (viewHolder.mInSeek) {
                    viewHolder.stopSeek(false)
                }
            }
        }

        return result
    }

    /**
     * Mirror of handleDPadLeft that steps forward.
     */
    private fun handleDPadRight(
        viewHolder: PlaybackTransportRowPresenter.ViewHolder,
        keyEvent: KeyEvent,
    ): Boolean {
        val result: Boolean
        if (hasClosedCaptioning) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (viewHolder.mInSeek) {
                    viewHolder.onForward()
                }
            }
            result = viewHolder.mInSeek
        } else {
            result = true
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                viewHolder.onForward()
            }

            if (keyEvent.action == KeyEvent.ACTION_UP) {
                if (viewHolder.mInSeek) {
                    viewHolder.stopSeek(false)
                }
            }
        }

        return result
    }

    private fun handleDPadCenter(
        viewHolder: PlaybackTransportRowPresenter.ViewHolder,
        keyEvent: KeyEvent,
    ): Boolean {
        // Any event while not seeking starts a seek and records its down time. A later UP that
        // shares that down time belongs to the same press and is ignored. For example, a press
        // with downTime 1000 starts the seek and its release is skipped; the next press, with
        // downTime 5000, ends the seek on release.
        if (!viewHolder.mInSeek) {
            downTimeOfStartSeek = keyEvent.downTime
            viewHolder.startSeek()
        } else if (keyEvent.action == KeyEvent.ACTION_UP) {
            if (downTimeOfStartSeek == null || downTimeOfStartSeek != keyEvent.downTime) {
                downTimeOfStartSeek = null
                viewHolder.stopSeek(false)
            }
        }
        // Center and enter are always consumed, whether or not a seek started.
        return true
    }

    private fun handleBack(
        viewHolder: PlaybackTransportRowPresenter.ViewHolder,
        keyEvent: KeyEvent,
    ): Boolean {
        // When no seek is running, back is not consumed, so normal back handling proceeds.
        if (!viewHolder.mInSeek) {
            return false
        }

        if (keyEvent.action == KeyEvent.ACTION_UP) {
            // Same same-press check as center: the release of the press that started the seek is
            // ignored, and any other release ends the seek without cancelling it.
            if (downTimeOfStartSeek == null || downTimeOfStartSeek != keyEvent.downTime) {
                downTimeOfStartSeek = null
                viewHolder.stopSeek(false)
            }
        }
        return true
    }

    fun updateSeekBarForClosedCaptioning() {
        // A one-way switch that changes how left and right behave in every later key event.
        hasClosedCaptioning = true
    }

    /**
     * Keeps any stored upNextImage, so the panel appears only once an image URL is also set.
     */
    fun showUpNextControls(upNextInMs: Long) {
        this.upNextInMs = upNextInMs
        this.showReplayControls = false
    }

    /**
     * Clearing upNextInMs alone hides the up-next panel at the next bind, even if an image URL
     * remains.
     */
    fun showPlaybackControls() {
        this.upNextInMs = null
        this.showReplayControls = false
    }

    fun showReplayControls() {
        this.upNextInMs = null
        this.showReplayControls = true
    }

    /**
     * Stores the URL and, if it is non-empty, prefetches it with no target and the memory cache
     * disabled. An empty string is stored too, and it still counts as present at bind time because
     * only null is checked there.
     */
    fun updateUpNextImage(
        upNextImage: String?,
        context: Context,
    ) {
        this.upNextImage = upNextImage

        if (upNextImage.isNullOrEmpty()) return

        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(upNextImage)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build(),
        )
    }

    inner class SnyViewHolder(
        rootView: View?,
        descriptionPresenter: Presenter?,
        wrapperVh: PlaybackTransportRowPresenter.ViewHolder,
    ) : ViewHolder(
            rootView,
            descriptionPresenter,
        ) {
        val liveIndicator = rootView?.findViewById<Button>(R.id.live_indicator)

        /**
         * Copies the control holders and bound data from the parent-built holder, so seeking and
         * binding use the controls that the parent created.
         */
        init {
            mControlsVh = wrapperVh.mControlsVh
            mSecondaryControlsVh = wrapperVh.mSecondaryControlsVh
            mControlsBoundData = wrapperVh.mControlsBoundData
            mSecondaryBoundData = wrapperVh.mSecondaryBoundData
        }

        override fun startSeek(): Boolean {
            Napier.d("[DEBUG] SnyViewHolder | StartSeek")
            if (mInSeek) {
                return true
            }
            // A seek starts only with an enabled seek client and a positive total time. If either
            // check fails, mInSeek stays false.
            if (!(mSeekClient != null && mSeekClient.isSeekEnabled)) {
                return false
            }
            if (mTotalTimeInMs <= 0) {
                return false
            }

            mInSeek = true

            mSeekClient.onSeekStarted()
            mSeekDataProvider = mSeekClient.playbackSeekDataProvider
            mPositions = mSeekDataProvider?.getSeekPositions()
            // Counts the seek positions up to the total time. For positions [0, 10000, 20000,
            // 30000] and a total of 25000, binarySearch returns -4, giving -1 - (-4) = 3. A total
            // of exactly 20000 returns index 2, also giving 3. This relies on the positions being
            // sorted.
            mPositionsLength =
                mPositions?.let { positions ->
                    val index = Arrays.binarySearch(positions, mTotalTimeInMs)
                    if (index >= 0) {
                        index + 1
                    } else {
                        -1 - index
                    }
                } ?: 0
            // Keeps the controls, description and thumbnail bar visible for the whole seek.
            mControlsVh.view.visibility = View.VISIBLE
            mSecondaryControlsVh.view.visibility = View.VISIBLE
            mDescriptionViewHolder.view.visibility = View.VISIBLE
            mThumbsBar.visibility = View.VISIBLE

            return true
        }

        override fun stopSeek(cancelled: Boolean) {
            Napier.d("[DEBUG] SnyViewHolder | StopSeek")
            super.stopSeek(cancelled)
        }

        fun bind(
            isLiveVideo: Boolean,
            isStreamBehind: Boolean,
        ) {
            // Live video hides the duration, progress bar and current time, and shows the live
            // indicator instead.
            durationView?.visibility = if (!isLiveVideo) View.VISIBLE else View.GONE
            mProgressBar.visibility = if (!isLiveVideo) View.VISIBLE else View.GONE
            mCurrentTime.visibility = if (!isLiveVideo) View.VISIBLE else View.GONE
            liveIndicator?.visibility = if (!isLiveVideo) View.GONE else View.VISIBLE
            // The badge icon is tinted dark gray when the stream is behind and the error color
            // when it is not.
            liveIndicator?.let { indicator ->
                val colorId =
                    if (isStreamBehind) {
                        DesignR.color.sny_dark_gray
                    } else {
                        DesignR.color.sny_error
                    }
                TextViewCompat.setCompoundDrawableTintList(
                    indicator,
                    ResourcesCompat.getColorStateList(view.context.resources, colorId, null),
                )
            }
        }
    }

    companion object {
        private const val ZERO_SECONDS = 0L
        private const val MS_TO_SECONDS = 1000L
    }
}
