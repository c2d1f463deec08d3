/*
 * Callbacks that report a reply button tap or a reply item choice by list position.
 */
package com.bralador.bralador.fragments.replies;

public interface ReplyClickListener {
  void onReplyButtonClicked(int position);
  void onReplyItemSelected(int position);
}
