// Stand-in for the Google Mobile Ads SDK (not served here): the shrinker's names of AdRequest.Builder
// and AdRequest, as AdDisplayManager spells them, are the tree's own AdHelper (kind 0) and AdRequestHolder.
package p6

typealias e_2 = app.ads2.AdHelper
typealias f_2 = app.ads2.AdRequestHolder
