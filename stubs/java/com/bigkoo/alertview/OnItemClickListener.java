/*
 * Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview): told which item of the
 * sheet was tapped.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /**
     * @param o        the AlertView
     * @param position the tapped item, counted from 0 (the destructive items first); -1 for cancel
     */
    void onItemClick(Object o, int position);
}
