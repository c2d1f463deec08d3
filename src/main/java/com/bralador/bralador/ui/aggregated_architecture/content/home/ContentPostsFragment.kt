package com.bralador.bralador.ui.aggregated_architecture.content.home

import com.bralador.bralador.base.v3.BaseFragment

/** A home section hosted by HomeFragment. */
class ContentPostsFragment : BaseFragment()
