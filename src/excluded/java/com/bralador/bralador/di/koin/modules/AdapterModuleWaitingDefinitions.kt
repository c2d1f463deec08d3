// Not compiled: a definition of AdapterModule.kt (di/koin/modules), moved here verbatim with its
// import. It waits because the adapter it builds, evtanor.CollegeAdapter, waits in src/excluded/java
// (the readable college selection runs its own adapter). No built screen injects it. When the adapter
// builds, its definition goes back into AdapterModule's module { } block (as CommentsAdapter's did).

import evtanor.CollegeAdapter

    // The college selection screen takes this adapter under the name CollegeAdapter.
    factory { (onCollegeSelectionClick: (Any) -> Unit) ->
        CollegeAdapter(
            onCollegeSelectionClick,
        )
    }

