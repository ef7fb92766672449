/*
 * Shows a raffle result popup as a Compose view that sits inside the classic view system: a dimmed
 * full-screen backdrop with a centred card holding an image, an HTML title, a description, an
 * optional voucher block and two action buttons. The helper methods pick the image, strings and
 * button actions from two inputs, prizeStatus and prizeData, and the CUSTOM and BHN raffle types
 * change the won case. The host sets those inputs and the callbacks. A click logs an analytics
 * screen through AppSession and then calls the matching callback. Only prizeData is Compose state,
 * so assigning it is what triggers a redraw.
 */
package prize

import ci.AnalyticsEvents
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.AppSession
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.PrizeData
import help.ui.HtmlText
import theme.BrightmileTheme

/**
 * The constructor defaults let the view be built in code with only a Context, or inflated from XML
 * with attributes.
 */
class PrizeStateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Outcome of the raffle for this user; the when expressions in getDescription, getImage and
     * both label helpers list all three values, so they need no else branch.
     */
    enum class PrizeStatus {
        won,
        runnerup,
        lost
    }

    /**
     * This is a plain property, not Compose state, so a new value shows only on a later
     * recomposition, such as the one caused by assigning prizeData afterwards. It defaults to won.
     */
    var prizeStatus: PrizeStatus = PrizeStatus.won
        set(value) {
            field = value
        }

    /**
     * Null is allowed here: it makes the CUSTOM and BHN checks false, the won title empty, the
     * runner-up coin amount 0 and the copied URL empty. Being mutableStateOf, each assignment
     * recomposes Content.
     */
    var prizeData by mutableStateOf<PrizeData?>(null)

    /**
     * Callbacks supplied by the host; each is optional and called through ?.invoke, so if one is
     * unset its click only logs the analytics event.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onClaimLaterCallback: (() -> Unit)? = null
    /**
     * Receives the URL from getUrl when the won prize is a BHN raffle, and null otherwise.
     */
    var onRedeemRewardCallback: ((String?) -> Unit)? = null
    var onViewBrightRewards: (() -> Unit)? = null
    /**
     * Receives either the BHN URL or the voucher code, depending on isBhnRaffle.
     */
    var onCopyToClipboard: ((String) -> Unit)? = null

    /**
     * AbstractComposeView calls this to build the UI; every text, label and image is read again
     * from the helper methods on each composition.
     */
    @Composable
    override fun Content() {
        BrightmileTheme {
            // Fills the whole view with a translucent black scrim behind the card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000))
            ) {
                Card(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // The white inner box gives the card its background whatever the theme
                    // supplies.
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                    ) {
                        Column {
                            // getImage supplies one drawable per status; the image has no content
                            // description.
                            Image(
                                painter = painterResource(id = getImage()),
                                contentDescription = "",
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Fit
                            )

                            // Scrollable message area; the buttons below stay visible
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                                    .weight(1f, fill = false)
                            ) {
                                // The title is HTML, parsed in compact mode and drawn through
                                // HtmlText rather than Text so that markup and links keep working.
                                val spanned = HtmlCompat.fromHtml(getTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                                val textColor = BrightmileTheme.colors.textPrimary.toArgb()
                                // The non-null assertion makes a font that fails to load throw
                                // during composition instead of falling back.
                                val barlowBold = ResourcesCompat.getFont(context, R.font.barlow_bold)!!

                                // Title
                                Box(modifier = Modifier.padding(16.dp)) {
                                    HtmlText(
                                        spanned,
                                        textColor,
                                        barlowBold,
                                        textAlignment = 4,
                                        linksClickable = true
                                    )
                                }

                                val barlowRegular = ResourcesCompat.getFont(context, R.font.barlow_regular)!!

                                // Description
                                var description = getDescription()
                                // Example: with status runnerup and a coinAmount of 50, the
                                // runner-up copy is formatted with 50; with prizeData null it gets
                                // 0. Other statuses skip this second formatting.
                                if (prizeStatus == PrizeStatus.runnerup) {
                                    // Runner-up copy carries the awarded coin amount
                                    val coinAmount = prizeData?.coinAmount ?: 0
                                    description = String.format(description, coinAmount)
                                }

                                // The description is plain Text centred under the title, so any
                                // markup in the copy would show as raw text.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .align(Alignment.CenterHorizontally)
                                ) {
                                    Text(
                                        text = description,
                                        textAlign = TextAlign.Center
                                    )
                                }

                                // The voucher block appears only when a voucher code exists; the
                                // copy button shows for every raffle type, while the formatted
                                // voucher text is hidden for BHN raffles.
                                val voucherCode = prizeData?.voucherCode
                                if (voucherCode != null) {
                                    if (!isBhnRaffle()) {
                                        // For BHN raffle, show only copy voucher link which copies the URL
                                        val voucherText = String.format(
                                            stringResource(R.string.raffle_popup_winner_amazon_voucher),
                                            voucherCode
                                        )

                                        val voucherSpanned = HtmlCompat.fromHtml(voucherText, HtmlCompat.FROM_HTML_MODE_COMPACT)

                                        Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp)) {
                                            HtmlText(
                                                voucherSpanned,
                                                textColor,
                                                barlowRegular,
                                                textAlignment = 4,
                                                linksClickable = true
                                            )
                                        }
                                    }

                                    // For BHN raffles the button copies getUrl, which is empty
                                    // when prizeData has no URL; for other raffles it copies the
                                    // voucher code captured above.
                                    Button(
                                        onClick = {
                                            if (isBhnRaffle()) {
                                                onCopyToClipboard?.invoke(getUrl())
                                            } else {
                                                onCopyToClipboard?.invoke(voucherCode)
                                            }
                                        },
                                        colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.onPrimary)
                                    ) {
                                        Text(text = stringResource(android.R.string.copy))
                                    }
                                }
                            }

                            // Two buttons share the row equally through weight(1f): the left one
                            // dismisses and the right one leads to rewards.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Won maps to claim later, while runner-up and lost map to plain
                                // dismissal. Each branch logs its own event before the callback,
                                // so the event is recorded even when no callback is set.
                                Button(
                                    onClick = {
                                        when {
                                            prizeStatus == PrizeStatus.won -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_WON_CLAIM_LATER)
                                                onClaimLaterCallback?.invoke()
                                            }
                                            prizeStatus == PrizeStatus.runnerup -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_RUNNERUP_CLOSE)
                                                onDismissCallback?.invoke()
                                            }
                                            else -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_LOST_CLOSE)
                                                onDismissCallback?.invoke()
                                            }
                                        }
                                    },
                                    modifier = Modifier
                                        .height(100.dp)
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.onPrimary),
                                    border = BorderStroke(2.dp, BrightmileTheme.colors.primary)
                                ) {
                                    Text(
                                        text = stringResource(getDismissLabel()),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = BrightmileTheme.colors.primary,
                                        textAlign = TextAlign.Center,
                                        style = BrightmileTheme.typography.button.copy(fontSize = 14.sp)
                                    )
                                }

                                // Order matters: the CUSTOM check has to come before the generic
                                // won branch, or a custom winner would be sent to redemption. A
                                // null prizeData fails the CUSTOM test and falls through by
                                // status.
                                Button(
                                    onClick = {
                                        val prize = prizeData
                                        when {
                                            prize?.raffleType.equals("CUSTOM") && prizeStatus == PrizeStatus.won -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_CUSTOM_WON_VIEW_REWARDS)
                                                onViewBrightRewards?.invoke()
                                            }
                                            prizeStatus == PrizeStatus.won -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_WON_REDEEM)
                                                // Only BHN winners pass a URL; other winners pass
                                                // null.
                                                onRedeemRewardCallback?.invoke(if (isBhnRaffle()) getUrl() else null)
                                            }
                                            prizeStatus == PrizeStatus.runnerup -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_RUNNERUP_VIEW_REWARDS)
                                                onViewBrightRewards?.invoke()
                                            }
                                            else -> {
                                                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_LOST_VIEW_REWARDS)
                                                onViewBrightRewards?.invoke()
                                            }
                                        }
                                    },
                                    modifier = Modifier
                                        .height(100.dp)
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.primary)
                                ) {
                                    Text(
                                        text = stringResource(getViewRewardsLabel()),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = BrightmileTheme.colors.onPrimary,
                                        textAlign = TextAlign.Center,
                                        style = BrightmileTheme.typography.button.copy(fontSize = 14.sp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the description before any runner-up formatting. A CUSTOM winner gets the custom copy
     * with the contact email filled in; every other case gets one fixed string per status.
     */
    fun getDescription(): String {
        val prize = prizeData
        val copy = if (prize?.raffleType.equals("CUSTOM") && prizeStatus == PrizeStatus.won) {
            prize?.let {
                // For CUSTOM raffles, use contact email
                String.format(resources.getString(R.string.rewards_popup_custom_winner_copy), it.contactEmail)
            } ?: ""
        } else {
            when (prizeStatus) {
                PrizeStatus.won -> resources.getString(R.string.raffle_popup_winner_copy)
                PrizeStatus.runnerup -> resources.getString(R.string.raffle_popup_runnerup_copy)
                PrizeStatus.lost -> resources.getString(R.string.raffle_popup_loser_copy)
            }
        }
        return copy
    }

    /**
     * Builds the HTML source for the title. Example: a non-CUSTOM won prize with currency "USD"
     * and value 25 formats the dynamic winner header with those two arguments. If currency or
     * value is null, they become "" and 0; if prizeData is null, the title is empty. A CUSTOM
     * winner gets the custom title formatted with the prize name.
     */
    fun getTitle(): String {
        val prize = prizeData
        return if (prize?.raffleType.equals("CUSTOM") && prizeStatus == PrizeStatus.won) {
            prize?.let {
                String.format(resources.getString(R.string.rewards_popup_custom_winner_title), it.name)
            } ?: ""
        } else {
            if (prizeStatus == PrizeStatus.won) {
                prize?.let {
                    String.format(
                        resources.getString(R.string.raffle_popup_winner_header_dynamic),
                        it.currency ?: "",
                        it.value ?: 0
                    )
                } ?: ""
            } else if (prizeStatus == PrizeStatus.runnerup) {
                resources.getString(R.string.raffle_popup_runnerup_header)
            } else if (prizeStatus == PrizeStatus.lost) {
                resources.getString(R.string.raffle_popup_loser_header)
            } else {
                ""
            }
        }
    }

    /**
     * Maps each status to its drawable for the top Image.
     */
    fun getImage(): Int {
        return when (prizeStatus) {
            PrizeStatus.won -> R.drawable.prize_win
            PrizeStatus.runnerup -> R.drawable.prize_runnerup
            PrizeStatus.lost -> R.drawable.prize_lose
        }
    }

    /**
     * Returns the prize URL or an empty string, so callers get a non-null value.
     */
    fun getUrl(): String {
        return prizeData?.url ?: ""
    }

    /**
     * Label for the left button. Example: won with raffleType CUSTOM gives nps_survey_close_cta,
     * while won with any other type, or with prizeData null, gives raffle_popup_claim_later.
     * Runner-up and lost give the close label in every case.
     */
    fun getDismissLabel(): Int {
        return prizeData?.let {
            if (it.raffleType.equals("CUSTOM") && prizeStatus == PrizeStatus.won) {
                R.string.nps_survey_close_cta
            } else {
                when (prizeStatus) {
                    PrizeStatus.won -> R.string.raffle_popup_claim_later
                    PrizeStatus.runnerup -> R.string.nps_survey_close_cta
                    PrizeStatus.lost -> R.string.nps_survey_close_cta
                }
            }
        } ?: when (prizeStatus) {
            PrizeStatus.won -> R.string.raffle_popup_claim_later
            PrizeStatus.runnerup -> R.string.nps_survey_close_cta
            PrizeStatus.lost -> R.string.nps_survey_close_cta
        }
    }

    /**
     * Label for the right button, built the same way as getDismissLabel. Won gives redeem unless
     * the prize is CUSTOM, which gives the view-rewards label to match the CUSTOM branch of the
     * click handler. Runner-up and lost give view rewards.
     */
    fun getViewRewardsLabel(): Int {
        return prizeData?.let {
            if (it.raffleType.equals("CUSTOM") && prizeStatus == PrizeStatus.won) {
                R.string.raffle_popup_view_rewards
            } else {
                when (prizeStatus) {
                    PrizeStatus.won -> R.string.raffle_popup_redeem_reward
                    PrizeStatus.runnerup -> R.string.raffle_popup_view_rewards
                    PrizeStatus.lost -> R.string.raffle_popup_view_rewards
                }
            }
        } ?: when (prizeStatus) {
            PrizeStatus.won -> R.string.raffle_popup_redeem_reward
            PrizeStatus.runnerup -> R.string.raffle_popup_view_rewards
            PrizeStatus.lost -> R.string.raffle_popup_view_rewards
        }
    }

    /**
     * True only when prizeData exists and raffleType equals "BHN" exactly, so null data gives
     * false. It is called again at click time, so it reflects prizeData as it is when the button
     * is pressed.
     */
    fun isBhnRaffle(): Boolean {
        return prizeData?.raffleType == "BHN"
    }
}
