package app.download;

import org.ralvovia.mashafui.MainScreen;

class DownloadProgressListener implements PageLoader.ResultListener
{
    final PageLoader owner;
    DownloadProgressListener(PageLoader pageloader)
    {
        super();
        owner = pageloader;
    }

    /**
     * Called with the result of a page download.
     *
     * @param result {p,f}
     *               p = page
     *               f = file length, 0 when the download failed
     */
    @Override
    public void onResult(Integer[] result)
    {
        // The count is decremented before either branch, so every result frees a download slot.
        owner.activeDownloads--;
        if(result[1] != 0)
        {
            owner.pageStates[result[0]] = 3; // state = downloaded
            for(int i=0; i<owner.recentPages.length; i++)
            {
                if(result[0] == owner.recentPages[i] )
                {
                    MainScreen.getInstance().refreshCurlAt( result[0]);
                    // Clearing the slot to 0 means each recent page is refreshed once.
                    owner.recentPages[i] = 0;
                    break;
                }
            }
            owner.onPageDone();
        }
        else	// can't download
        {
            owner.pageStates[result[0]] = 1; // state = needed
            // A failed page is marked needed again and requeued for a retry.
            owner.pendingQueue.add(result[0]);
        }
        // Runs after both outcomes so the next pending page can start.
        owner.processQueue();
    }
}
