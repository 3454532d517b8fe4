/*
 * Package-private abstract Runnable base with a no-argument constructor.
 */
package app.push2;

abstract class RunnableBase implements Runnable{

    RunnableBase() {

    }
}
