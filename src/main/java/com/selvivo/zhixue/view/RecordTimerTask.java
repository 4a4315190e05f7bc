/*
 * Counts recording time on a background thread while button.hasStarted is true, adding 0.1 s per
 * 100 ms sleep and posting messages 274 and 273 to the button's handler once their thresholds are
 * reached.
 */
package com.selvivo.zhixue.view;

class RecordTimerTask implements Runnable {

    final AudioRecorderButton button;

    RecordTimerTask(AudioRecorderButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        while (button.hasStarted) {
            try {
                Thread.sleep(100);
                button.recordSeconds += 0.1f;
                if (button.recordSeconds >= 50f && button.isLongPressed) {
                    button.handler.sendEmptyMessage(274);
                }
                // Posted again on every tick past 60 s until hasStarted becomes false.
                if (button.recordSeconds > 60f) {
                    button.handler.sendEmptyMessage(273);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
