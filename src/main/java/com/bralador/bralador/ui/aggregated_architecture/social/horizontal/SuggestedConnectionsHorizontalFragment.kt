package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import com.bralador.bralador.base.v3.BaseFragment

/** A home section hosted by HomeFragment. */
class SuggestedConnectionsHorizontalFragment : BaseFragment()
