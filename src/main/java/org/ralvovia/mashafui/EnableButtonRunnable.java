package org.ralvovia.mashafui;

/**
 * Re-enables the play button that AhkamPlayClickListener disabled, one second after the tap.
 */
class EnableButtonRunnable implements Runnable
{
	final AhkamPlayClickListener holder;

	EnableButtonRunnable( AhkamPlayClickListener holder )
	{
		this.holder = holder;
	}

	@Override
	public void run()
	{
		holder.playButton.setEnabled(true);
	}
}
