/*
 * Drives the downloads slider, an expandable list of three groups: tafasir, tarajim and masahif.
 * Group positions 0, 1 and 2 match each item's type, and each item's state and progress are
 * mirrored in Preferences under prefDLState{type}_{index} and prefDLProgSize{type}_{index}.
 * Mashafs download one at a time from a local FIFO queue, gated by busy and tracked by
 * currentType. Tafasir and tarajim are registered with DownloadManager and reported back through
 * the manager callbacks, which update the list, the manager panel and the notification.
 * applyPosition queues items still saved as 1 and must run after setupContent, because it reads
 * pendingMashafs and the adapter.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.extra.DownloadListAdapter;
import org.ralvovia.noortaiba.R;
import app.config.Preferences;
import app.download.DownloadManager;
import app.notification.NotificationHelper;
import app.support.AppUtils;
import app.support.QuranConfig;

public class DownloadsMenu extends SliderMenu {

	ExpandableListView					listView;
	private Button						tabButton1, tabButton2;
	private DownloadListAdapter			adapter;
	/**
	 * Holds mashafs waiting to start; the running one has already been polled out of it.
	 */
	Queue<DownloadItem>					downloadQueue	= new LinkedList<DownloadItem>();
	/**
	 * Set by startNextDownload when it takes a mashaf, and cleared only by the cancel path for the
	 * running one or by an empty queue. While it is true, enqueueing only adds to the queue.
	 */
	private boolean						busy			= false;
	/**
	 * Holds the index of the mashaf last started. updateMashafProgress ignores other indexes, and
	 * cancelMashafDownload uses it to tell the running mashaf from a queued one.
	 */
	private int							currentType		= 0;
	private ProgressBar					currentMashafProgress;
	private ProgressBar					managerProgress;
	/**
	 * Holds the mashafs whose saved state was 1 when the list was built, until applyPosition
	 * queues them.
	 */
	private List<DownloadItem>			pendingMashafs;
	/**
	 * Tells whether the manager panel is already titled and bound for the current item;
	 * startManagerDownload resets it so the next progress report rebinds the panel.
	 */
	boolean								managerShown	= false;

	public DownloadsMenu(Activity activity) {
		super(activity, R.id.menu_dl_slider, R.string.ab_downloads);
	}



	/**
	 * Starts the queue head only when nothing is running. It shows the current mashaf panel with
	 * stop and delete bound to that item, saves state 1, records the index in currentType and
	 * posts a start notification. With an empty queue, busy drops back to false so a later enqueue
	 * can start.
	 */
	private void startNextDownload() {

		if(!busy) {
			busy = true;

			if(downloadQueue.size() > 0) {

				final DownloadItem dl = downloadQueue.poll();
				contentView.findViewById(R.id.menu_db_current_mashaf).setVisibility(View.VISIBLE);
				updateCurrentVisibility();

				((TextView)contentView.findViewById(R.id.menu_db_current_mashaf_title_menu_item)).setText(resources.getString(R.string.general_mashaf) + " : "
						+ dl.title);
				((Button)contentView.findViewById(R.id.menu_db_current_mashaf_stopBtn)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Stop keeps the mashaf saved to continue; delete does the same and then
						// runs the delete step.
						cancelMashafDownload(dl, false, true);
					}
				});
				((Button)contentView.findViewById(R.id.menu_db_current_mashaf_deleteBtn)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cancelMashafDownload(dl, true, true);
					}
				});

                Log.d("SCALE", "in doNext -> getAllPages -> " + dl.index);
                dl.state = 1;
				Preferences.getInstance().putInt("prefDLState2_" + dl.index, 1);
                Log.d("MENUDL", "doNext -> getAllPages -> "+dl.index);
				currentType = dl.index;
				DownloadManager.getInstance().clearIcon(dl.index);

				// The notification id is the type and index written as one number; for example,
				// type 2 and index 5 give "25", which parses to 25.
				NotificationHelper.getInstance().update(Integer.parseInt("" + dl.type + dl.index),
						resources.getString(R.string.notification_dl_start) + " : " + dl.title, 0, true);
			} else {
				busy = false;
			}
		}
	}

	@Override
	protected void setupContent() {

		menuLayout.findViewById(R.id.menu_head_close_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeIfOpen();
			}
		});
		pendingMashafs = new ArrayList<DownloadItem>();
		contentView = menuLayout.findViewById(R.id.menu_db);
		
		listView = (ExpandableListView)contentView.findViewById(R.id.menu_db_list);
		contentView.findViewById(R.id.menu_db_current_mashaf).setVisibility(View.GONE);
		contentView.findViewById(R.id.menu_db_current_manager).setVisibility(View.GONE);
		updateCurrentVisibility();
		//	current mashaf
		currentMashafProgress = (ProgressBar)contentView.findViewById(R.id.menu_db_current_mashaf_progress);
		currentMashafProgress.setProgress(0);
		//	manager
		managerProgress = (ProgressBar)contentView.findViewById(R.id.menu_db_current_manager_progress);
		managerProgress.setProgress(0);

		// Keep this order, because callers fetch mashafs with adapter.getChild(2, index), relying
		// on group position equal to type and child position equal to index.
		List<String> groupList = new ArrayList<String>();
		HashMap<String, List<DownloadItem>> childList = new HashMap<String, List<DownloadItem>>();

		//	group titles
		groupList.add(resources.getString(R.string.general_tafasir));
		groupList.add(resources.getString(R.string.general_tarajim));
		groupList.add(resources.getString(R.string.general_masahif));

		//	tafasir

		List<DownloadItem> group1 = new ArrayList<DownloadItem>();
		for(int i = 0; i < QuranConfig.tafasirList.length; i++) {
			String[] tf = QuranConfig.tafasirList[i];
			group1.add(new DownloadItem(resources.getString(R.string.general_tafsir), tf[QuranConfig.fontIndex], 0, i,
					Preferences.getInstance().getInt("prefDLState0_" + i, 0), tf[3],
					Preferences.getInstance().getInt("prefDLProgSize0_" + i, 0), 0));
		}

		//	tarajim
		List<DownloadItem> group2 = new ArrayList<DownloadItem>();
		for(int i = 0; i < QuranConfig.translationList.length; i++) {
			String[] tf = QuranConfig.translationList[i];
			group2.add(new DownloadItem(resources.getString(R.string.general_tarjama), tf[0], 1, i, Preferences.getInstance().getInt("prefDLState1_"
					+ i, 0), tf[3], Preferences.getInstance().getInt("prefDLProgSize1_" + i, 0), 0));
		}

		//	masahif
		List<DownloadItem> group3 = new ArrayList<DownloadItem>();
		for(int i = 0; i < QuranConfig.mushafList.length; i++) {
			String[] tf = QuranConfig.mushafList[i];
			int state = Preferences.getInstance().getInt("prefDLState2_" + i, 0);
			Log.d("MENUDL", "masahif : " + i + " > " + state);
			// The mashaf total is parsed from column 5; a non-numeric entry throws
			// NumberFormatException here.
			DownloadItem item = new DownloadItem(resources.getString(R.string.general_mashaf), tf[QuranConfig.fontIndex], 2, i, state, tf[6], Preferences.getInstance().getInt(
					"prefDLProgSize2_" + i, 0), Integer.parseInt(tf[5]));
			group3.add(item);
			if(state == 1) {
				pendingMashafs.add(item);
			}
		}

		childList.put(groupList.get(0), group1);
		childList.put(groupList.get(1), group2);
		childList.put(groupList.get(2), group3);

		AudioEventListener listener = new AudioEventListener(this);

		adapter = new DownloadListAdapter(activity, groupList, childList, listener);

		listView.setAdapter(adapter);

		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				collapseOtherGroups(groupPosition);
			}
		});

		tabButton1 = (Button)menuLayout.findViewById(R.id.menu_btn1);
		tabButton2 = (Button)menuLayout.findViewById(R.id.menu_btn2);
		tabButton1.setActivated(true);
		tabButton2.setActivated(false);

		// Returning false lets the button still handle the touch normally. The audio downloads
		// slider opens on ACTION_DOWN.
		tabButton2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					MainScreen.getInstance().openDlAudioSlider();
				}
				return false;
			}
		});
	}

	/**
	 * Acts only on a mashaf in state 1; any other state goes straight to the delete step. The
	 * running mashaf (index equal to currentType) has its panel hidden, its icons paused and busy
	 * cleared, while a queued one is simply removed from the queue. Both move to state 2, but
	 * markToContinue rewrites the saved state to 1 so applyPosition resumes it, while the
	 * in-memory state stays 2. The next mashaf starts only when the running one is cancelled
	 * without markToContinue.
	 */
	protected void cancelMashafDownload(final DownloadItem item, boolean delete, boolean markToContinue) {
        Log.d("MENUDL", "cancelCurrentMashaf" + item.title + " state : " + item.state + " crntType : " + currentType + " this : " + item.index);
		if(item.state == 1) {
			if(item.index == currentType) {
                    Log.d("MENUDL", "cancelCurrentMashaf -> in if");
				item.state = 2;
				Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 2);
				adapter.notifyDataSetChanged();
				contentView.findViewById(R.id.menu_db_current_mashaf).setVisibility(View.GONE);
				updateCurrentVisibility();
				DownloadManager.getInstance().pauseIcons();				
				busy = false;
				if(!markToContinue) {
					NotificationHelper.getInstance().update(Integer.parseInt("" + item.type + item.index),
							resources.getString(R.string.notification_dl_cancel) + " : " + item.title, -1, true);

					startNextDownload();
				} else {
					Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 1);
				}
			} else {
                    Log.d("MENUDL", "cancelCurrentMashaf -> in else");
				downloadQueue.remove(item);
				item.state = 2;
				Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 2);
				adapter.notifyDataSetChanged();
				if(markToContinue) {
					Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 1);
				}
			}
		}
		if(delete) {
            Log.d("MENUDL", "delete -> " + delete);

			// In the mode reported by isViMode, icons are released at once; otherwise only the
			// dialog's positive button releases them.
			if(Preferences.getInstance().isViMode()) {
				DownloadManager.getInstance().releaseIconsFor(item.index);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(R.string.menu_dl_delete_title_mashaf);
				builder.setMessage(R.string.menu_dl_delete_message_mashaf);
				builder.setPositiveButton(R.string.menu_dl_delete_yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadManager.getInstance().releaseIconsFor(item.index);
					}
				});
				builder.setNegativeButton(R.string.menu_dl_delete_no, null);
				builder.show();
			}
		}
	}

	/**
	 * Cancels a fresh item built from saved preferences, without markToContinue. If it is the
	 * running mashaf, the cancel notification is posted and the next one starts, and the delete
	 * step always follows.
	 */
	public void bindSlider(int mashafType) {
		String[] tf = QuranConfig.mushafList[mashafType];
		int state = Preferences.getInstance().getInt("prefDLState2_" + mashafType, 0);
		DownloadItem item = new DownloadItem(resources.getString(R.string.general_mashaf), tf[QuranConfig.fontIndex], 2, mashafType, state, tf[6],
				Preferences.getInstance().getInt("prefDLProgSize2_" + mashafType, 0), Integer.parseInt(tf[5]));

		cancelMashafDownload(item, true, false);
		Log.d("MP3", "cancelDeleteMosshaf : dl=" + item.title);
	}

	public String getChildTitle(int groupPosition, int childPosition) {

		DownloadItem item = adapter.getChild(groupPosition, childPosition);
		return item.groupTitle + " : " + item.title;
	}

	protected void enqueueMashaf(DownloadItem item) {
		downloadQueue.add(item);
		startNextDownload();
	}

	@Override
	protected void openMenu() {
		updateFreeSpaceAndExpand(-1);
	}

	/**
	 * Collapses every group except groupPosition, so at most one stays open.
	 */
	public void collapseOtherGroups(int groupPosition) {
		int count = listView.getCount();
		for(int i = 0; i < count; i++) {
			if(groupPosition != i) {
				listView.collapseGroup(i);
			}
		}
	}

	/**
	 * Registers the item with DownloadManager by its group and child position and saves state 1
	 * both in memory and in Preferences.
	 */
	public void enqueueManagerDownload(int groupPosition, int childPosition) {
		Log.d("MENUDL", "managerEnqueueDL : " + groupPosition + " : " + childPosition);
		DownloadItem item = adapter.getChild(groupPosition, childPosition);
		DownloadManager.getInstance().registerDownload(groupPosition, childPosition);
		item.state = 1;
		Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 1);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Cancels a manager item in state 1. When checkStorage, given the notification id and
	 * delayFirst, returns true, the manager panel is also hidden, and a cancel notification is
	 * posted unless markToContinue is set. In both branches the item goes to state 2, and
	 * markToContinue rewrites the saved state to 1. A delete always asks first; confirmation is
	 * handled by DeleteConfirmListener2.
	 */
	public void cancelManagerDownload(int groupPosition, int childPosition, boolean delete, boolean markToContinue, boolean delayFirst) {

		final DownloadItem item = adapter.getChild(groupPosition, childPosition);
		Log.d("MENUDL", "managerCancelDL : " + groupPosition + " : " + childPosition + " > " + "state = " + item.state);

		if(item.state == 1) {
            Log.d("MENUDL", "cancelCurrentManager -> "+item.type+"+"+item.index+"="+Integer.parseInt("" + item.type + item.index));

			if(DownloadManager.getInstance().checkStorage(Integer.parseInt("" + item.type + item.index), delayFirst)) {
                Log.d("MENUDL", "cancelCurrentManager -> in if");
				
				item.state = 2;
				Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 2);
				adapter.notifyDataSetChanged();
				contentView.findViewById(R.id.menu_db_current_manager).setVisibility(View.GONE);

				updateCurrentVisibility();
                Log.d("MENUDL", "markToContinueAfter > "+markToContinue);
				
				if(!markToContinue) {
					NotificationHelper.getInstance().update(Integer.parseInt("" + item.type + item.index),
							resources.getString(R.string.notification_dl_cancel) + " " + item.groupTitle + " : " + item.title, -1, true);
				} else {
					Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 1);
				}
			} else {
                Log.d("MENUDL", "cancelCurrentManager -> in else");
				item.state = 2;

				Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 2);
				adapter.notifyDataSetChanged();
				if(markToContinue) {
					Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 1);
				}
			}
		}
		if(delete) {
            Log.d("MENUDL", "delete -> " + delete);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(R.string.menu_dl_delete_title);
			builder.setMessage(R.string.menu_dl_delete_message);
			builder.setPositiveButton(R.string.menu_dl_delete_yes, new DeleteConfirmListener2(this, item));
			builder.setNegativeButton(R.string.menu_dl_delete_no, null);
			builder.show();
		}
	}

	/**
	 * Leaves the item's state unchanged; clearing managerShown makes the next progress report
	 * retitle and rebind the panel.
	 */
	public void startManagerDownload(int groupPosition, int childPosition) {
		Log.d("MENUDL", "managerStartDL : " + groupPosition + " : " + childPosition);
		
		DownloadItem item = adapter.getChild(groupPosition, childPosition);
		NotificationHelper.getInstance().update(Integer.parseInt("" + item.type + item.index),
				resources.getString(R.string.notification_dl_start) + " " + item.groupTitle + " : " + item.title, 0, true);
		managerShown = false;

	}

	/**
	 * Treats total as a percentage that feeds the item's progress, the manager bar and the
	 * notification, and the info line shows it with the item's size text. Each report also forces
	 * the item back to state 1.
	 */
	public void updateManagerProgress(int groupPosition, int childPosition, int total) {
		DownloadItem dl = adapter.getChild(groupPosition, childPosition);
		if(total < 0) {

			Log.d("MENUDL", "BUG");
		}
		dl.state = 1;
		dl.progress = total;
		Preferences.getInstance().putInt("prefDLProgSize" + dl.type + "_" + dl.index, total);
		((TextView)contentView.findViewById(R.id.menu_db_current_manager_info_menu_item)).setText(dl.progress + "% " + resources.getString(R.string.menu_dl_ofPercent) + " " + dl.sizeText);

		managerProgress.setProgress(total);

		adapter.notifyDataSetChanged();

		NotificationHelper.getInstance().update(Integer.parseInt("" + dl.type + dl.index), dl.groupTitle + " : " + dl.title, total, false);

		// Skips rebinding while the panel is visible and already bound. The buttons capture this
		// report's positions, so they act on this item.
		if(!(contentView.findViewById(R.id.menu_db_current_manager).getVisibility() == View.VISIBLE && managerShown)) {
			managerShown = true;
			contentView.findViewById(R.id.menu_db_current_manager).setVisibility(View.VISIBLE);
			updateCurrentVisibility();
			((TextView)contentView.findViewById(R.id.menu_db_current_manager_title_menu_item)).setText(dl.groupTitle + " : " + dl.title);
			((Button)contentView.findViewById(R.id.menu_db_current_manager_stopBtn)).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelManagerDownload(groupPosition, childPosition, false, true, false);
				}
			});

			((Button)contentView.findViewById(R.id.menu_db_current_manager_deleteBtn)).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelManagerDownload(groupPosition, childPosition, true, true, false);
				}
			});
		}
	}

	public void finishManagerDelete(int groupPosition, int childPosition) {
		Log.d("MENUDL", "managerFinishDelete : " + groupPosition + " > " + childPosition);
		DownloadItem item = adapter.getChild(groupPosition, childPosition);
		item.state = 0;
		Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 0);
		item.progress = 0;
		Preferences.getInstance().putInt("prefDLProgSize" + item.type + "_" + item.index, 0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Saves state 3 and posts a finish notification at 100, but leaves saved progress at the last
	 * reported percentage.
	 */
	public void finishManagerDownload(int groupPosition, int childPosition) {
		Log.d("MENUDL", "managerFinishDL : " + groupPosition + " : " + childPosition);
		DownloadItem item = adapter.getChild(groupPosition, childPosition);
		item.state = 3;		

		contentView.findViewById(R.id.menu_db_current_manager).setVisibility(View.GONE);
		updateCurrentVisibility();

		Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 3);

		adapter.notifyDataSetChanged();

		NotificationHelper.getInstance().update(Integer.parseInt("" + item.type + item.index),
				resources.getString(R.string.notification_dl_finish) + " " + item.groupTitle + " : " + item.title, 100, true);
	}

	/**
	 * Queues the mashaf unless its saved state is 3. The queued object is new, separate from the
	 * list's own item for that index.
	 */
	public void downloadMashaf(int mashafType) {
		String[] tf = QuranConfig.mushafList[mashafType];
		int state = Preferences.getInstance().getInt("prefDLState2_" + mashafType, 0);
		DownloadItem item = new DownloadItem(resources.getString(R.string.general_mashaf), tf[QuranConfig.fontIndex], 2, mashafType, state, tf[6],
				Preferences.getInstance().getInt("prefDLProgSize2_" + mashafType, 0), Integer.parseInt(tf[5]));

		if(state != 3) {
			enqueueMashaf(item);

		}
		Log.d("MP3", "downloadMosshaf : ms=" + state + " dl=" + item.title);

	}

	/**
	 * Refreshes the free-space label and expands groupPosition, except for -1, before opening the
	 * slider; openMenu passes -1.
	 */
	public void updateFreeSpaceAndExpand(int groupPosition) {
		((TextView)contentView.findViewById(R.id.menu_dl_tv_freespace)).setText(resources.getString(R.string.menu_dl_freeSpace) + " "
				+ AppUtils.getAvailableStorageGb());

		if(groupPosition != -1) {
			listView.expandGroup(groupPosition, true);
		}
		openSlider();

	}

	/**
	 * Keeps the outer container visible while either panel is visible, so every change to a panel
	 * is followed by a call here.
	 */
	public void updateCurrentVisibility() {
		if(contentView.findViewById(R.id.menu_db_current_mashaf).getVisibility() != View.VISIBLE
				&& contentView.findViewById(R.id.menu_db_current_manager).getVisibility() != View.VISIBLE) {
			contentView.findViewById(R.id.menu_db_current).setVisibility(View.GONE);
		}
		else{
			contentView.findViewById(R.id.menu_db_current).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Applies the same reset as finishManagerDelete to the mashaf child at index in group 2.
	 */
	public void finishMashafDelete(int index) {
		Log.d("MENUDL", "mashafFinishDelete : " + index);
		DownloadItem item = adapter.getChild(2, index);
		item.state = 0;
		Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 0);
		item.progress = 0;
		Preferences.getInstance().putInt("prefDLProgSize" + item.type + "_" + item.index, 0);
		adapter.notifyDataSetChanged();
		Log.d("MP3", "mashafFinishDelete = " + index);
	}

	public void finishMashafDownload(int index) {
		Log.d("MENUDL", "mashafFinishDL : " + index);
		DownloadItem item = adapter.getChild(2, index);
		// Goes through the cancel path to hide the current panel and clear busy; the list's item is
		// marked running first, as downloadMashaf queues an item of its own. The state it writes is
		// overwritten below, before the next queued mashaf starts.
		item.state = 1;
		cancelMashafDownload(item, false, true);
		item.state = 3;
		Preferences.getInstance().putInt("prefDLState" + item.type + "_" + item.index, 3);
		// Saves progress as the full total; for example, a total of 604 leaves 604 of 604.
		item.progress = item.total;
		Preferences.getInstance().putInt("prefDLProgSize" + item.type + "_" + item.index, item.total);
		adapter.notifyDataSetChanged();
		NotificationHelper.getInstance().update(Integer.parseInt("" + item.type + item.index),
				resources.getString(R.string.notification_dl_finish) + " : " + item.title, 100, true);
		// If the finished mashaf was the running one, the cancel path cleared busy without
		// starting anything, so the next mashaf starts here.
		startNextDownload();
	}

	/**
	 * Counts progress against total: 150 of 600 shows 150\600 and notifies 25 percent. A zero
	 * total notifies 0 instead of dividing, and the bar receives the raw count.
	 */
	public void updateMashafProgress(int total, int index) {
		if(currentType == index) {
			DownloadItem dl = adapter.getChild(2, index);
			dl.progress = total;
			Preferences.getInstance().putInt("prefDLProgSize" + dl.type + "_" + dl.index, total);
			((TextView)contentView.findViewById(R.id.menu_db_current_mashaf_info_menu_item)).setText(dl.progress + "\\" + dl.total);
			int percent = 0;
			if(dl.total != 0) {
				percent = (int)(dl.progress * 100.0f / dl.total);
			}
			currentMashafProgress.setProgress(dl.progress);
			adapter.notifyDataSetChanged();
			NotificationHelper.getInstance().update(Integer.parseInt("" + dl.type + dl.index),
					resources.getString(R.string.general_mashaf) + " : " + dl.title, percent, false);
		}
	}

	/**
	 * Queues the pending mashafs, so the first starts at once if none is running, then empties the
	 * list so a second call cannot queue them again. Tafasir and tarajim saved as 1 are registered
	 * again.
	 */
	public void applyPosition() {
		for(DownloadItem downloadItem : pendingMashafs) {
			enqueueMashaf(downloadItem);
		}
		pendingMashafs.clear();
		for(int i = 0; i < QuranConfig.tafasirList.length; i++) {
			if(Preferences.getInstance().getInt("prefDLState0_" + i, 0) == 1) {
				enqueueManagerDownload(0, i);
			}
		}
		for(int i = 0; i < QuranConfig.translationList.length; i++) {
			if(Preferences.getInstance().getInt("prefDLState1_" + i, 0) == 1) {
				enqueueManagerDownload(1, i);
			}
		}
	}

	/**
	 * Cancels each item saved as 1 with markToContinue, which keeps it saved as 1 for
	 * applyPosition and posts no cancel notification.
	 */
	public void stopAllDownloads() {
		Log.d("MENUDL", "stopAllDLs");

		for(int i = 0; i < QuranConfig.tafasirList.length; i++) {
			if(Preferences.getInstance().getInt("prefDLState0_" + i, 0) == 1) {
				Log.d("MENUDL", "stopping tafasirArr = " + i);
				cancelManagerDownload(0, i, false, true, false);
				Preferences.getInstance().putInt("prefDLState0_" + i, 1);
			}	
			DownloadManager.getInstance().closeStore();

		}
		for(int i = 0; i < QuranConfig.translationList.length; i++) {
			if(Preferences.getInstance().getInt("prefDLState1_" + i, 0) == 1) {
				Log.d("MENUDL", "stopping tarajimArr = " + i);
				cancelManagerDownload(1, i, false, true, false);
			}
		}
		for(int i = 0; i < QuranConfig.mushafList.length; i++) {
			if(Preferences.getInstance().getInt("prefDLState2_" + i, 0) == 1) {
				Log.d("MENUDL", "stopping masahifArr = " + i);
				cancelMashafDownload(adapter.getChild(2, i), false, true);
			}
		}


	}
}
