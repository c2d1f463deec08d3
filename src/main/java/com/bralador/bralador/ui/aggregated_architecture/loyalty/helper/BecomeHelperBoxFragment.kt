package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import com.bralador.bralador.base.v3.BaseFragment

/** A home section hosted by HomeFragment. */
class BecomeHelperBoxFragment : BaseFragment()
