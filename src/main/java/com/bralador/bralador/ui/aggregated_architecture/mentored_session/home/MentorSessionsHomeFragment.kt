package com.bralador.bralador.ui.aggregated_architecture.mentored_session.home

import com.bralador.bralador.base.v3.BaseFragment

/** A home section hosted by HomeFragment. */
class MentorSessionsHomeFragment : BaseFragment()
