/*
 * Shows a resumable booking summary card: it inflates its layout into itself, exposes the bound
 * views as fields, and styles them once from init through applyTheme. applyTheme ends with
 * applyCardCorners, which reads the corner setting into the four radius fields and applies them to
 * both card backgrounds. setTripType is called separately to swap the trip icon.
 */
package com.dalrotia.mdp.dhpPage.dhpresumebookingcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import bc.BorderBackgroundDrawable
import g4.LocalizedStrings
import i8.FeatureFlags
import l4.ViewStyler
import o4.ColorResolver
import p4.ColorTokens
import p4.IconResources
import q4.ResumeBookingCardBinding
import ub.BackgroundBuilder
import x3.DensityUtil
import x3.DrawableUtils
import x3.FlagUtils
import x3.ImageTintUtil

class DHPResumeBookingCard constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the card layout becomes a child of this
     * LinearLayout. Every field below reads from it, so it must be declared first.
     */
    var binding = ResumeBookingCardBinding.inflate(LayoutInflater.from(context), this, true)

    var dhpResumeBookingCardContainer: View = binding.resumeBookingCardContainer
    var dhpSourceCityText = binding.sourceText
    var tripType = binding.tripTypeIcon
    var dhpDestinationCityText = binding.destinationText
    var journeyDateDetailsText = binding.dateText
    var fareFamilyText = binding.fareClassText
    var paxImageIcon = binding.paxIcon
    var paxCount = binding.paxCountText
    var verticalSeparator2 = binding.separator2
    var cardBackground = binding.customCardBackground
    var resumeBookingCardBg = binding.resumeBookingCardBg
    var cityCountView = binding.cityCountView
    /**
     * Corner radii in dp. They stay 0 unless applyCardCorners sets them to 10, and nothing resets
     * them, so a corner once rounded stays rounded if applyTheme runs again.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Runs after the field initializers, so the bound views already exist. The fare class text and
     * its separator start hidden whatever the theme.
     */
    init {
        applyTheme()
        fareFamilyText.visibility = View.GONE
        binding.separator2.visibility = View.GONE
    }

    fun applyTheme(){
        dhpResumeBookingCardContainer.background = BackgroundBuilder.build(dhpResumeBookingCardContainer,"card3ContainerBg", ColorTokens.surface,"card3ContainerShadow",ColorTokens.shadow)

        ViewStyler.applyStyle(dhpSourceCityText, "card3Title",context)
        ViewStyler.applyStyle(dhpDestinationCityText, "card3Title",context)
        ViewStyler.applyStyle(paxCount, "card3ContentPriority",context)
        ViewStyler.applyStyle(journeyDateDetailsText, "card3Content",context)
        ViewStyler.applyStyle(fareFamilyText, "card3Content",context)
        ViewStyler.applyColorStyle(verticalSeparator2, "card3Title")
        paxImageIcon.setColorFilter(ColorResolver.resolve("card3ContentPriority"))
        tripType.setColorFilter(ColorResolver.resolve("card3Title"))
        ImageTintUtil.applyTint(tripType, context)
        ImageTintUtil.applyTint(cardBackground, context)
        ImageTintUtil.applyTint(resumeBookingCardBg, context)
        ViewStyler.applyStyle(cityCountView, "cityCountText",context)
        cityCountView.background = BorderBackgroundDrawable("btnTertiaryHPBg", 5)
        // When the designer border flag is on, the extra background layer is shown and the card
        // background gets a 5 dp bottom margin. The cast requires that view to sit in a
        // ConstraintLayout.
        if(FlagUtils.isEnabled(FeatureFlags.getValue(context, "MC_DESIGNER_BORDER"))){
            resumeBookingCardBg.visibility = View.VISIBLE
            val params = cardBackground.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0,0,0,DensityUtil.dpToPx(5).toInt())
            cardBackground.layoutParams = params
        }
        applyCardCorners()
    }

    // Rounds the corners listed in the comma-separated "cardCornerType" setting (TL, TR, BL, BR).
    private fun applyCardCorners() {
        val cardCornerType = LocalizedStrings.getString("cardCornerType")
        if (cardCornerType.isNotEmpty()) {
            // Tokens are trimmed and unknown ones are ignored, so "TL, BR" sets topLeft and
            // bottomRight to 10.
            cardCornerType.split(",").forEach { corner ->
                when (corner.trim()) {
                    "TL" -> topLeftRadius = 10f
                    "TR" -> topRightRadius = 10f
                    "BL" -> bottomLeftRadius = 10f
                    "BR" -> bottomRightRadius = 10f
                }
            }
        }
        // This layer only ever gets left corners, so with "TL, BR" it receives (10, 0, 0, 0) while
        // the layer below receives (10, 0, 0, 10).
        cardBackground.setCornerRadiiDP(topLeftRadius, 0f, bottomLeftRadius, 0f)
        resumeBookingCardBg.setCornerRadiiDP(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
    }

    fun setTripType (tripTypeDetail : String) {
        // Only an exact "R" selects the round-trip icon. Any other value, including "" or "r",
        // shows the one-way icon.
        if (tripTypeDetail == "R") {
            tripType.setImageDrawable(DrawableUtils.getDrawable(context, IconResources.roundTripIcon))
        } else {
            tripType.setImageDrawable(DrawableUtils.getDrawable(context, IconResources.oneWayIcon))
        }
    }
}
