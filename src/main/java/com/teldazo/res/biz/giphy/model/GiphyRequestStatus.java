/*
 * Lists the load states a sticker tab uses, each with a fixed integer code 0–5.
 */
package com.teldazo.res.biz.giphy.model;

public enum GiphyRequestStatus {
  NONE(0),
  INIT(1),
  LOADING(2),
  ERROR(3),
  COMPLETE(4),
  EMPTY(5),;

  private final int type;

  GiphyRequestStatus(int type) {
    this.type = type;
  }

  public final int getType() {
    return type;
  }
}
