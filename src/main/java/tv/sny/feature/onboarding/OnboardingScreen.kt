package tv.sny.feature.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.sny.analytics.viewmodel.EventOnboardViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.OnboardViewIntent
import tv.sny.design.R
import tv.sny.design.theme.SnyMediumBlue
import tv.sny.design.theme.SnyWhite
import tv.sny.design.utils.AppBarsState
import tv.sny.feature.onboarding.data.OnboardingScreenData
import tv.sny.navigation.directions.OnboardingPage

/**
 * Pager index of the second page, used as the target when Skip is pressed on the first page.
 */
private const val SIGN_IN_PAGE = 1

// Consumes the vertical part of scrolls and flings
private val HorizontalScrollConsumer = object : NestedScrollConnection {
    // Returning the x part reports all horizontal drag as consumed before the pager sees it, so a
    // finger cannot swipe pages; only vertical scroll reaches the page content.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return available.copy(y = 0f)
    }

    // Same split for flings: horizontal velocity is taken here, so a fast swipe cannot page
    // either.
    override suspend fun onPreFling(available: Velocity): Velocity {
        return available.copy(y = 0f)
    }
}

@Composable
fun OnboardingScreen(
    initialPage: OnboardingPage = OnboardingPage.MvpdLogIn,
    appBarsState: MutableState<AppBarsState>
) {
    val colors = MaterialTheme.colors
    val viewModel: OnboardingViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()

    // The page id is used directly as the pager index, so it must lie in 0 until the pager count.
    val pageState = rememberPagerState(initialPage = initialPage.id)
    val coroutineScope = rememberCoroutineScope()
    val isDark = remember { mutableStateOf(true) }
    val animatedColor by animateColorAsState(
        targetValue = if (isDark.value) SnyWhite else colors.primary
    )
    val backgroundColor by animateColorAsState(
        targetValue = if (isDark.value) colors.primary else SnyWhite
    )

    // Order must match the pager indices, because each page looks up its screen by index.
    val screens = listOf<OnboardingScreenData>(
        OnboardingScreenData.OnboardingTvProviderSignInPage,
        OnboardingScreenData.OnboardingSignUpPlaceholderPage
    )
    // Runs on every recomposition, so the shared bar state always carries the current animated
    // colors and the current page's click handler.
    buildTopAppBar(
        isDark = isDark,
        appBarsState = appBarsState,
        pageState = pageState,
        coroutineScope = coroutineScope,
        viewModel = viewModel,
        analyticsViewModel = analyticsViewModel,
        animatedColor = animatedColor,
        backgroundColor = backgroundColor,
        statusBarColor = colors.primary
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Must equal screens.size; a larger count would index past the list.
            HorizontalPager(
                count = OnboardingPage.PAGES_COUNT,
                modifier = Modifier.disableHorizontalPointerInputScroll(),
                state = pageState
            ) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SnyWhite)
                ) {
                    // Continue only acts on the MvpdLogIn page; on the other page the callback
                    // does nothing.
                    screens[index].screen { continueAction(index, viewModel) }
                }
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPagerIndicator(
                pagerState = pageState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(20.dp),
                activeColor = SnyMediumBlue
            )
        }
    }

    // snapshotFlow emits the starting page as well as every later change, so the TV-provider
    // analytics event also fires on first display.
    LaunchedEffect(pageState) {
        snapshotFlow { pageState.currentPage }.collect {
            if (it == OnboardingPage.MvpdLogIn.id) {
                analyticsViewModel.onIntent(OnboardViewIntent.OnboardTvProvider)
                // isDark drives both animated colors, so the bar and background fade whenever the
                // settled page changes.
                isDark.value = true
            } else if (it == OnboardingPage.SnySignUpSignIn.id) {
                isDark.value = false
            }
        }
    }
}

/**
 * Performs the action when "Skip" is clicked on the Top App Bar
 *
 * @param page the current Page Number that the [OnboardingScreen] is at
 * @param coroutineScope a [CoroutineScope] for allowing the page to scroll
 * @param pageState the [PagerState]
 * @param isDark a [MutableState] containing a [Boolean] -- [true] for dark mode and [false] for light mode
 */
fun skipAction(
    page: Int,
    coroutineScope: CoroutineScope,
    pageState: PagerState,
    isDark: MutableState<Boolean>
) {
    // Switching to light before the scroll starts lets the color fade run alongside the page
    // animation instead of after it.
    if (page == OnboardingPage.MvpdLogIn.id) {
        isDark.value = false
        clickScroll(
            coroutineScope = coroutineScope,
            pageState = pageState,
            page = SIGN_IN_PAGE
        )
    } else if (page == OnboardingPage.SnySignUpSignIn.id) {
        // Skip has no action on this page; it is only logged.
        Napier.d("Third screen")
    }
}

/**
 * Performs the action when "Continue" is clicked on a screen
 *
 * @param page the current Page Number that the [OnboardingScreen] is at
 * @param viewModel the [OnboardingViewModel]
 */
fun continueAction(page: Int, viewModel: OnboardingViewModel) {
    // Only the first page's Continue navigates; any other page index is ignored.
    if (page == OnboardingPage.MvpdLogIn.id) viewModel.onIntent(OnboardingViewIntent.NavigateToMvpdProviders)
}

/**
 * Scrolls to a predefined page number given by animating the page to the selected page number
 *
 * @param coroutineScope a [CoroutineScope] for allowing the page to scroll
 * @param pageState the [PagerState]
 * @param page the page number to scroll to
 */
fun clickScroll(coroutineScope: CoroutineScope, pageState: PagerState, page: Int) {
    // Launched in the composition's scope, so the animation is cancelled if the screen leaves
    // composition.
    coroutineScope.launch(context = Dispatchers.Main) {
        pageState.animateScrollToPage(page)
    }
}

/**
 * Builds the [TopAppBar] onto the Screen to be used for the Skip button
 *
 * @param isDark a [MutableState] containing a [Boolean] -- [true] for dark mode and [false] for light mode
 * @param appBarsState a [MutableState] containing an [AppBarsState] to display on the Top App Bar
 * @param pageState the [PagerState]
 * @param coroutineScope a [CoroutineScope] for allowing the page to scroll
 * @param viewModel the [OnboardingViewModel]
 * @param analyticsViewModel the [FirebaseAnalyticsViewModel]
 * @param animatedColor the content [Color] of the [TopAppBar]
 * @param backgroundColor the background [Color] of the [TopAppBar]
 * @param statusBarColor the [Color] of the Top Status Bar
 */
@Suppress("LongParameterList")
private fun buildTopAppBar(
    isDark: MutableState<Boolean>,
    appBarsState: MutableState<AppBarsState>,
    pageState: PagerState,
    coroutineScope: CoroutineScope,
    viewModel: OnboardingViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    animatedColor: Color,
    backgroundColor: Color,
    statusBarColor: Color
) {
    // A composable action slot is passed, so the Skip button is drawn by whoever renders the
    // shared app bar.
    appBarsState.value = AppBarsState.OnlyTopAppBar(
        backgroundColor = backgroundColor,
        elementsColor = animatedColor,
        statusBarColor = statusBarColor,
        actions = {
            TextButton(
                onClick = {
                    if (pageState.currentPage == SIGN_IN_PAGE) {
                        viewModel.onIntent(OnboardingViewIntent.NavigateToHome)
                    } else {
                        // The skip analytics event is sent before the scroll starts, and only when
                        // leaving the first page.
                        analyticsViewModel.onIntent(
                            EventOnboardViewIntent.SkipConfirmClick(
                                screen = "skipTVSignIn"
                            )
                        )
                        skipAction(
                            page = pageState.currentPage,
                            coroutineScope = coroutineScope,
                            pageState = pageState,
                            isDark = isDark
                        )
                    }
                }
            ) {
                Text(
                    text = stringResource(id = R.string.skip_button_label),
                    color = animatedColor
                )
            }
        },
        hasElevation = false
    )
}

/**
 * Attached to the pager so the connection sees drags as their parent; pages then change only
 * through clickScroll.
 */
private fun Modifier.disableHorizontalPointerInputScroll(): Modifier =
    nestedScroll(HorizontalScrollConsumer)
