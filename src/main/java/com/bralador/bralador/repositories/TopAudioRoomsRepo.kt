package com.bralador.bralador.repositories

/**
 * Written again: the repository of top audio rooms that the repos module registers. No screen of
 * the first commit reads it yet, so it has no members.
 */
interface TopAudioRoomsRepo
