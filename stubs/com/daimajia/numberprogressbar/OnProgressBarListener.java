// Stand-in for the number progress bar's listener: told the progress on each increment.
package com.daimajia.numberprogressbar;

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
