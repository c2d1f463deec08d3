package com.bralador.bralador.repositories

/**
 * Both constants page MyCommunitiesRepoImpl's fetch; group indexing starts at zero.
 */
internal const val GROUPS_PAGE_COUNT = 100

internal const val GROUPS_INIT_INDEX = 0
