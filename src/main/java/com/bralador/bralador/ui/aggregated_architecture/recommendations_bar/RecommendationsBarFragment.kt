package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import com.bralador.bralador.base.v3.BaseFragment

/** A home section hosted by HomeFragment. */
class RecommendationsBarFragment : BaseFragment()
