package com.bralador.bralador.repositories

/**
 * Both constants are private to this file; group indexing starts at zero.
 */
private const val GROUPS_PAGE_COUNT = 100

private const val GROUPS_INIT_INDEX = 0
