package app.bookshelf.ui

import androidx.fragment.app.Fragment

/**
 * Build-time placeholder for JointMemberFragment, which stays in build/left-out.txt until its purchase screens join
 * the build: it holds only the members HomeFragment sets, and its "联合会员" tab shows an empty page. Delete this
 * file when JointMemberFragment.kt leaves left-out.txt (the real class then also needs these members public).
 */
class JointMemberFragment : Fragment() {
    var unionEntryHidden = false
    var orderId = ""
    var onScrollChanged: ((top: Int, paddingTop: Int) -> Unit)? = null
}
