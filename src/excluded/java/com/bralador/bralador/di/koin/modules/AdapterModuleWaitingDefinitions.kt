// Not compiled: two definitions of AdapterModule.kt (di/koin/modules), moved here verbatim with
// their imports. They wait because the adapters they build are not in the build: evtanor.CollegeAdapter and
// app.comments.CommentsAdapter wait in src/excluded/java (they need the missing app.util2.AppUtils,
// actions.ItemClickAction, app.comments.CommentActionListener and the excluded grab-bag DispatchLambda).
// No built screen injects any of them. When an adapter builds, its definition goes back into
// AdapterModule's module { } block.

import app.comments.CommentActionListener
import app.comments.CommentsAdapter
import evtanor.CollegeAdapter

    // The college selection screen takes this adapter under the name CollegeAdapter.
    factory { (onCollegeSelectionClick: (Any) -> Unit) ->
        CollegeAdapter(
            onCollegeSelectionClick,
        )
    }

    // The two get() calls fill the second and third constructor parameters by their declared
    // types.
    // The comments screen takes this adapter under the name CommentsAdapter, passing itself.
    factory<CommentsAdapter>() { (pcii: CommentActionListener) ->
        CommentsAdapter(pcii, get(),get())
    }

