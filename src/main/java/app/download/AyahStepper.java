/*
 * Runnable that, while index lies between 1 and the count parsed from column 5 of the current
 * fileInfo row and loading isn't stopped, requests that page and schedules index+1 through last.
 */
package app.download;

class AyahStepper implements Runnable
{
    final PageLoader owner;
    final int index;
    final int last;
    AyahStepper(PageLoader pageloader, int i, int l)
    {
        super();
        owner = pageloader;
        index = i;
        last = l;
    }

    @Override
    public void run()
    {
        if(index >= 1 && index <= Integer.parseInt(owner.fileInfo[owner.currentIndex][5]) && !owner.stopped)
        {//pageCount
            owner.requestPage( index);
            owner.loadPageDelayed( index+1, last);
        }
    }

}
