package app;

/**
 * Converts between the player's position and the seek bar's percent.
 */
public class ProgressCalculator {

    /**
     * The share of the duration that the position has played, in percent (0 to 100). A zero
     * duration, as after the player is reset, gives 0.
     */
    public int calculate(long position, long duration){
        if(duration <= 0){
            return 0;
        }
        return (int) (position * 100 / duration);
    }

    /**
     * The position in ms that the bar's percent stands for.
     */
    public int calculate(int barProgress, int duration){
        return (int) ((long) barProgress * duration / 100);
    }
}
