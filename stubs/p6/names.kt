// Stand-in for the Google Mobile Ads SDK (not served here): AdRequest.Builder and AdRequest, as
// AdDisplayManager calls them, are the tree's own AdHelper (kind 0) and AdRequestHolder.
package p6

typealias AdRequestBuilder = app.ads2.AdHelper
typealias AdRequest = app.ads2.AdRequestHolder
