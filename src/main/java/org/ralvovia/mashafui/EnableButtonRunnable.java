package org.ralvovia.mashafui;

/**
 * Re-enables the play button that PlayClickListener disabled, one second after the tap.
 */
class EnableButtonRunnable implements Runnable
{
	final PlayClickListener holder;

	EnableButtonRunnable( PlayClickListener holder )
	{
		this.holder = holder;
	}

	@Override
	public void run()
	{
		holder.playButton.setEnabled(true);
	}
}
