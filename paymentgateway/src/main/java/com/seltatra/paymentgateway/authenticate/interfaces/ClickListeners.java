/*
 * Generic callbacks for list rows, where each method also receives the row position so the
 * implementer can find the item in its own data.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

/**
 * Interface used for list click listeners
 */
public interface ClickListeners {

    <T> void onItemClick(T list, int position);

    <T> void onDeleteClicked(T object, int deleteType, int position);

    <T> void onSendClicked(T listItem, int position, int layoutType);

    void retrieveInternet(int position);

}
