/*
 * Static helpers for unrelated tasks. They find a device identifier by trying the build serial,
 * then a network host name, then a stored or random hex serial. Others read the app version,
 * bridge a Kotlin Deferred to a listenable future, walk a view tree checking tag holders, and
 * build an emoji font config from a system font provider. Two converters turn message objects into
 * project and remote file entries, and another method tracks total ancestor elevation. The two
 * renderer fields are the only shared state: initializeRenderer is synchronized and runs its setup
 * only while rendererInitialized is false.
 */
package app.survey.storage;


import androidx.core.view.ViewCompat;

import view.ViewSequence;

import adapters.ListenableCallback;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import emoji.ProviderFactory;
import emoji.EmojiConfig;
import emoji.PlatformSupportApi28;

import kotlinx.coroutines.Deferred;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import core.ResultKt;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.messages.Footer;
import app.messages.FileType;
import app.messages.ItemMessage;

import receivers.UriReceiver;

import app.ui.BaseActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import futures.Completer;
import futures.AsyncFuture;
import futures.PointInfoFragment;

import app.util.Strings;

import app.project.DocumentUris;

import tags.TagHolder;

import kotlin.collections.CollectionsKt;

import sequences.ViewTagsCache;

import androidx.core.provider.FontRequest;

import app.project.ProjectEntry;

import app.storage.remote.RemoteEntry;
import app.storage.remote.RemoteFile;
import app.storage.remote.RemoteDirectory;

import maps.MapsCreator;
import maps.BitmapHelper;

import binder.DescriptorDelegate;
import binder.ParcelUtil;

import wrappers.ContextBinder;

import render.RenderHolder;
import render.DefaultFontStrategy;
import render.AlternateFontStrategy;

import animation.AnimationState;

import platform.PlatformSupport;

public abstract class MapUtils {
    /**
     * Set to true after the bitmap helper and delegate are registered but before the renderer-type
     * query, so a failed query is not retried on the next call.
     */
    public static boolean rendererInitialized = false;
    /**
     * Starts at 1, which the log reports as "LEGACY"; it becomes 2 only when the service reports
     * 2, and nothing here sets it back.
     */
    public static int rendererType = 1;

    /**
     * Build.SERIAL is accepted only when it is non-null, non-empty and not Build.UNKNOWN; every
     * other case goes to getFallbackSerial. Any exception thrown on the way makes the method
     * return "ERROR" instead of throwing.
     */
    public static String getSerialNumber() {
        try {
            // Try to get the system-wide serial number.
            String s = android.os.Build.SERIAL;
            if (s != null && !s.equals("") && !s.equals(android.os.Build.UNKNOWN)) {
                return s;
            }

            // Otherwise, fall back on a host name or a generated serial number.
            return getFallbackSerial();
        } catch (Exception e) {
            // The failure is only logged, so callers must be ready to receive the literal "ERROR"
            // as an identifier.
            Log.e("h2.b", "Error retrieving serial number");
        }
        return "ERROR";
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(BaseActivity activity) {
        try {
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // getLongVersionCode puts versionCodeMajor in the upper 32 bits, so the int cast keeps
            // only the low 32 bits, which is the plain versionCode.
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pinfo.getLongVersionCode() : pinfo.versionCode;
            return (int) versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns the canonical host name of the first network interface other than "lo".
     * If the network interfaces can't be read, a serial number stored in ".serial.txt"
     * is returned, or a random hexadecimal one is generated and stored there.
     * @return String containing a device identifier
     */
    public static String getFallbackSerial() {
        // Stays "HostID error" if the interface enumeration is empty and no exception is thrown,
        // because the loop then never assigns a name.
        String device_id = "HostID error";

        try {
            String wlan0_mac = "HostID error";
            // The loop stops at the first interface not named "lo", so the result is that
            // interface's host name. If every interface is "lo", the result is the last one read.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                // An interface with no addresses makes nextElement throw NoSuchElementException,
                // which sends control to the stored-file fallback below.
                InetAddress inetAddress = intf.getInetAddresses().nextElement();
                // getCanonicalHostName may do a reverse lookup; when the name cannot be resolved
                // it returns the address in text form.
                wlan0_mac = inetAddress.getCanonicalHostName();
                if (!intf.getName().equals("lo")) break;
            }
            device_id = wlan0_mac;
        } catch (final Exception e) {
            try {
                String s = null;
                // Once this file exists, later calls that reach this branch return the same stored
                // identifier.
                File f = new File(DocumentUris.getDataDirectory(), ".serial.txt");
                if (f.exists()) {
                    RandomAccessFile h = new RandomAccessFile(f, "r");
                    // An empty file makes readLine return null, so trim throws and the Throwable
                    // handler supplies a random identifier that is not saved.
                    s = h.readLine();
                    h.close();
                    s = s.trim();
                    device_id = s;
                } else {
                    // Seeded with the current time. The %x format gives lowercase hex without
                    // padding, so a long of -1 becomes "ffffffffffffffff" and a long of 255
                    // becomes "ff".
                    Random rg = new Random(System.currentTimeMillis());
                    s = String.format("%x", rg.nextLong());
                    device_id = s;
                    // Mode "rw" creates the file. The value is written in ASCII with a trailing
                    // newline so readLine returns exactly that value on the next call.
                    RandomAccessFile h = new RandomAccessFile(f, "rw");
                    h.seek(0);
                    h.write(s.getBytes(StandardCharsets.US_ASCII));
                    h.write("\n".getBytes(StandardCharsets.US_ASCII));
                    h.close();
                }
            } catch (Throwable t) {
                Log.w("h2.b", "Error trying to synthesize a serial number: " + t.getMessage());
                // This is the last resort: the identifier is not stored, so it differs from call
                // to call.
                Random rg = new Random(System.currentTimeMillis());
                String s = String.format("%x", rg.nextLong());
                device_id = s;
            }
        }
        return device_id;
    }

    /**
     * Links a Completer and an AsyncFuture to each other, then registers a ListenableCallback on
     * the Deferred. The Deferred runs that handler when it completes, or right away if it has
     * already completed. If registration throws, the returned future is failed with that exception
     * instead.
     */
    public static AsyncFuture toListenableFuture(Deferred deferred) {
        Completer resolver = new Completer();
        resolver.cancellationFuture = new PointInfoFragment();
        AsyncFuture future = new AsyncFuture(resolver);
        resolver.future = future;
        resolver.tag = Strings.class;
        try {
            ListenableCallback callback = new ListenableCallback(resolver, 1, deferred);
            deferred.invokeOnCompletion(callback);
            // The tag is replaced with this label only after registration succeeds; on failure it
            // keeps the Strings class set above.
            resolver.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    public static final void initViewTags(View view) {
        // Throws if view is null, and names the parameter "<this>" in the error message.
        Intrinsics.checkNotNullParameter(view, "<this>");

        ViewSequence sequence = new ViewSequence(view, null);
        ViewTagsCache iterator = new ViewTagsCache();
        iterator.continuation = x1_2.d(iterator, iterator, sequence);

        // For each view the iterator yields, a TagHolder is ensured under the tag key. The method
        // returns normally only if every visited holder's item list is empty.
        while(iterator.hasNext()) {
            View it = (View) iterator.next();
            // The same key is used for both the read and the write, so each view keeps a single
            // holder across calls.
            TagHolder holder = (TagHolder)it.getTag(2131297082);
            if (holder == null) {
                holder = new TagHolder();
                it.setTag(2131297082, holder);
            }

            ArrayList items = holder.items;
            // getLastIndex returns size minus 1, so it is -1 for an empty list and the check below
            // is then skipped.
            int last = CollectionsKt.getLastIndex(items);

            if (-1 < last) {
                // Stored entries are never of the expected type.
                items.get(last).getClass();
                throw new ClassCastException();
            }
        }

    }

    /**
     * Looks for a content provider that handles the emoji-font action and comes from a system app.
     * It gathers that package's signing certificates and wraps a FontRequest in an EmojiConfig.
     * The method returns null when no such provider exists or the signature lookup fails.
     */
    public static EmojiConfig createEmojiConfig(Context context) {
        PlatformSupport fontRequestEmojiCompatConfig;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fontRequestEmojiCompatConfig = new PlatformSupportApi28(7);
        } else {
            fontRequestEmojiCompatConfig = new PlatformSupport(7);
        }

        PackageManager pm = context.getPackageManager();
        // Throws NullPointerException with this message when the context has no package manager.
        androidx.core.util.Preconditions.checkNotNull(pm, "Package manager required to locate emoji font provider");

        FontRequest request = null;
        ProviderInfo providerInfo = null;
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ProviderInfo providerInfoTemp = resolveInfo.providerInfo;
            if (providerInfoTemp == null) {
                continue;
            }
            // Only providers whose application carries FLAG_SYSTEM are accepted; the first match
            // ends the search, so later matches are ignored.
            if (providerInfoTemp.applicationInfo != null && (providerInfoTemp.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = providerInfoTemp;
                break;
            }
        }

        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;

                // All signatures of the provider package go into one certificate list.
                // singletonList below passes that list to FontRequest as a single certificate set.
                Signature[] signatures = fontRequestEmojiCompatConfig.getSignatures(pm, packageName);
                List<byte[]> cerificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    cerificates.add(signature.toByteArray());
                }

                request = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(cerificates));
            } catch (PackageManager.NameNotFoundException e) {
                // The request stays null after this, so the method returns null rather than
                // throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }

        return request == null ? null : new EmojiConfig(new ProviderFactory(context, request));
    }

    /**
     * Only 1 selects AlternateFontStrategy. Both 0 and any other value, such as 5 or -1, fall back
     * to DefaultFontStrategy.
     */
    public static W1_2 createFontStrategy(int fontKeySource) {
        switch(fontKeySource) {
            case 0:
                return new DefaultFontStrategy();
            case 1:
                return new AlternateFontStrategy();
            default:
                return new DefaultFontStrategy();
        }
    }

    /**
     * The entry's id becomes the project's handle.
     * Unset fields keep their defaults: status 0, empty notes and parentIndex -1.
     */
    public static ProjectEntry convertToInfo(Footer entry) {
        int itemPosition = entry.position;
        ProjectEntry icon = new ProjectEntry(0);
        icon.status = 0;
        icon.notes = "";
        icon.parentIndex = -1;
        // The handle is taken from the entry's position field.
        icon.handle = itemPosition;
        // Each optional field is copied only when its has-flag is set; otherwise the value set by
        // the constructor or above is kept.
        if (entry.hasCreated()) { icon.created = entry.created; }
        if (entry.hasUpdated()) { icon.updated = entry.updated; }
        if (entry.hasLatitude()) { icon.latitude = entry.latitude; }
        if (entry.hasLongitude()) { icon.longitude = entry.longitude; }
        if (entry.hasName()) { icon.name = entry.getName(); }
        if (entry.hasLabel()) { icon.label = entry.getLabel(); }
        // A present value takes priority over defaultValue. If neither is set, value keeps what
        // ProjectEntry(0) gave it.
        if (entry.hasValue()) { icon.value = entry.value; }
        else if (entry.hasDefaultValue()) { icon.value = entry.defaultValue; }
        if (entry.hasNotes()) { icon.notes = entry.getNotes(); }
        if (entry.hasStatus()) { icon.status = entry.status; }
        if (entry.hasParentIndex()) { icon.parentIndex = entry.parentIndex; }
        // folderHandle is copied into folderId.
        if (entry.hasFolderHandle()) { icon.folderId = entry.folderHandle; }
        return icon;
    }

    /**
     * Types other than 0 and 1 are treated as folders.
     * The message is the server's stored file: key its type, priority its handle, rank its
     * parent's handle, title its name, note its description, owner its path, tag its extended
     * attributes (the mime type), startTime its last modification, which also names the version,
     * and endTime its size.
     */
    public static RemoteEntry convertFileEntry(ItemMessage metadata) {
        int fileType = metadata.key;
        RemoteEntry fileEntry;
        FileType type = null;
        switch(fileType)
        {
            case 0:
                type = FileType.FOLDER;
                break;
            case 1:
                type = FileType.FILE;
                break;

        }
        if(type == null) { type = FileType.FOLDER; }
        // Only key 1 produces a RemoteFile. Any other key produces a RemoteDirectory with empty
        // file and folder lists.
        if (type.equals(FileType.FILE)) {
            fileEntry = new RemoteFile();
            RemoteFile fileEntry_ = (RemoteFile) fileEntry;
            // The summary stays an empty string unless a note is present.
            fileEntry_.summary = "";
            if (metadata.hasTag()) {
                String mimeType = metadata.getTag();
            }
            if (metadata.hasStartTime()) {
                long dateModified = metadata.startTime;
                // Calendar.getInstance uses the default time zone; setTimeInMillis then sets the
                // exact instant from startTime.
                fileEntry_.modified = Calendar.getInstance();
                fileEntry_.modified.setTimeInMillis(dateModified);
            }
            if (metadata.hasEndTime()) {
                fileEntry_.size =  metadata.endTime;
            }
            if (metadata.hasNote()) {
                fileEntry_.summary = metadata.getNote();
            }
        } else {
            fileEntry = new RemoteDirectory();
            RemoteDirectory fileEntry_ = (RemoteDirectory) fileEntry;
            fileEntry_.files = new  ArrayList<>();
            fileEntry_.folders = new  ArrayList<>();
        }
        // With priority 42 the id is 42 and the key is "42". Without a priority, id and key keep
        // RemoteEntry's defaults.
        if (metadata.hasPriority()) {
            fileEntry.id = metadata.priority;
            fileEntry.key = Integer.toString(fileEntry.id);
        }
        // The same startTime becomes both version and, for files, the modified time.
        if (metadata.hasStartTime()) {
            fileEntry.version = metadata.startTime;
        }
        if (metadata.hasOwner()) {
            fileEntry.path = metadata.getOwner();
        }
        if (metadata.hasTitle()) {
            fileEntry.name = metadata.getTitle();
        }
        if (metadata.hasRank()) {
            fileEntry.parentId = metadata.rank;
        }

        return fileEntry;
    }

    /**
     * versionName can be null when the manifest sets none. The fixed fallback string is returned
     * only when the package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "ROGUE broken version";
        }
    }

    /**
     * Returns 0 on success or when setup already ran. It returns the Play services error code when
     * the services are unavailable, leaving the flag false so a later call retries. A
     * RemoteException while fetching the helpers becomes a RuntimeRemoteException, and the flag
     * stays false then as well.
     */
    public static synchronized int initializeRenderer(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        // Concatenates a constant, so this line logs "preferredRenderer: null" on every call.
        Log.d("b", "preferredRenderer: ".concat("null"));
        if (!rendererInitialized) {
            MapsCreator g;
            try {
                g = x1_2.k(context);
            } catch (GooglePlayServicesNotAvailableException e) {
                return e.errorCode;
            }

            try {
                BitmapHelper bitmapHelper = g.getBitmapHelper();
                Preconditions.checkNotNull(bitmapHelper);
                // Publishes the helper in a static field and replaces any earlier value.
                ResultKt.bitmapHelper = (BitmapHelper) bitmapHelper;
                DescriptorDelegate descriptorDelegate = g.getDescriptorDelegate();
                // The first delegate stored is kept. When one is already set, the new delegate is
                // neither checked for null nor stored.
                if (UriReceiver.delegate == null) {
                    Preconditions.checkNotNull(descriptorDelegate, "delegate must not be null");
                    UriReceiver.delegate = descriptorDelegate;
                }
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }

            rendererInitialized = true;

            try {
                // Only a reply of 2 changes rendererType; any other value leaves it as it was.
                Parcel temp = g.transact(g.obtainParcel(), 9);
                int preferredRenderer = temp.readInt();
                // The reply parcel is recycled after its int has been read, because reading a
                // parcel after recycling it is invalid.
                temp.recycle();
                if (preferredRenderer == 2) {
                    rendererType = 2;
                }

                ContextBinder callback = new ContextBinder(context);
                Parcel t = g.obtainParcel();
                ParcelUtil.writeBinder(t, callback);
                t.writeInt(0);
                // A one-way transaction does not wait for a reply. A RemoteException here or in
                // the query above is only logged, and initialization still counts as done.
                g.transactOneWay(t, 10);
            } catch (RemoteException e) {
                Log.e("b", "Failed to retrieve renderer type or log initialization.", e);
            }
            String s;
            int loaded = rendererType;
            // Maps 1 to "LEGACY" and 2 to "LATEST"; any other value logs "null".
            switch (loaded) {
                case 1:
                    s = "LEGACY";
                    break;
                case 2:
                    s = "LATEST";
                    break;
                default:
                    s = "null";
                    break;
            }

            Log.d("b", "loadedRenderer: ".concat(s));
        }

        return 0;
    }

    /**
     * Adds up the elevations of all ancestor views and refreshes the holder only when the total has
     * changed.
     */
    public static void updateParentElevation(View view, RenderHolder holder) {
        AnimationState animatable = holder.state.animation;
        // With no animation state, or with animation disabled, the stored elevation is left
        // unchanged and no refresh happens.
        if (animatable == null || !animatable.enabled) return;
        ViewParent parentView = view.getParent();

        float parentElevation;
        // Stops at the first parent that is not a View, such as the view root, so only View
        // ancestors are summed.
        for (parentElevation = 0.0f; parentView instanceof View; parentView = parentView.getParent()) {
            // sum the elevations of all parent views up to the root view
            parentElevation += ViewCompat.getElevation((View) parentView);
        }

        // With two ancestors at 4f and 2f the total is 6f. If 6f is already stored, nothing
        // happens; otherwise it is stored and the holder is refreshed.
        if (holder.state.parentElevation != parentElevation) {
            holder.state.parentElevation = parentElevation;
            holder.refresh();
        }

    }
}
