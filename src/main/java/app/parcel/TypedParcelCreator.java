/*
 * Reads and writes tagged parcel records for the Android Parcelable mechanism, with one creator
 * object serving many record classes. The int given to the constructor picks both the class that
 * newArray allocates and the field layout that createFromParcel reads. Numbers 0 through 28 each
 * map to their own class, and every other value falls through to ListParcel. Each reader branch
 * has the same shape: take an end bound from the object header, loop over int-headed fields, fill
 * locals by field number, skip unrecognised tags, call ensureAtEnd, then build the record. The
 * static writeToParcel emits the layout that type 24 reads back.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.lr;

import app.ads.FlagParcel;
import app.analytics.ProgressParcel;
import app.common.ResolutionParcel;
import app.common.ValueParcel;
import app.intents.IntentParcel;
import app.intents.ListParcel;
import app.track.NamedIntParcel;
import app.track.NamedStringParcel;
import app.overlay.ActionParcel;
import app.pairs.PairParcel;
import app.service.AccountRequestParcel;
import app.service.BinderParcel;
import app.service.BundleListParcel;
import app.service.ClientRequest;
import app.service.IndexedListParcel;
import app.service.IntArrayParcel;
import app.service.OptionsParcel;
import app.service.RangeParcel;
import app.service.ScopeRequestParcel;
import app.parcelio.ParcelWriter;

import java.util.ArrayList;

/**
 * A single Parcelable.Creator parameterised by a type number, so one class can act as the creator
 * for many record classes. Both overridden methods branch on type and must map each number to the
 * same class. If a case is added to one switch, it needs a matching case in the other, or newArray
 * would hand back arrays of a different class from the objects createFromParcel returns.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Set once by the constructor and final afterwards. Values 0 to 28 have their own branches in
    * both switches. Any other value, including a negative one, lands in the default branches and
    * selects the ListParcel layout.
    */
   public final int type;

   /**
    * Writes a ClientRequest under the same field numbers that createFromParcel reads back for type
    * 24: firstInt as 1, secondInt as 2, and so on up to secondText as 15. The flags argument is
    * forwarded only to the nested writes of scopes, account and the two value arrays. Number 9 is
    * neither written here nor matched by the type 24 reader, which would hand such a tag to
    * skipUnknownField.
    */
   public static void writeToParcel(ClientRequest request, Parcel parcel, int flags) {
      // The value returned by beginObjectHeader is kept in start and handed to finishObjectHeader
      // at the end. Every field write therefore has to sit between these two calls to belong to
      // this record.
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeInt(parcel, 1, request.firstInt);
      ParcelWriter.writeInt(parcel, 2, request.secondInt);
      ParcelWriter.writeInt(parcel, 3, request.thirdInt);
      // Field 4 carries text and field 15 carries secondText. The reader keeps the same pairing,
      // so renumbering one side alone would swap the two strings after a round trip.
      ParcelWriter.writeString(parcel, 4, request.text);
      ParcelWriter.writeIBinder(parcel, 5, request.binder);
      // Field 6 is the Scope array. Type 24 decodes it with Scope.CREATOR, so the element type
      // written here has to stay Scope.
      ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
      ParcelWriter.writeBundle(parcel, 7, request.extras);
      ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
      // Numbers 10 and 11 carry two separate ValueParcel arrays. Swapping them here without also
      // swapping the reader cases would exchange values and otherValues on the way back.
      ParcelWriter.writeTypedArray(parcel, 10, request.values, flags);
      ParcelWriter.writeTypedArray(parcel, 11, request.otherValues, flags);
      // Booleans sit at 12 and 14 with an int at 13 between them. The reader maps 12 to firstFlag,
      // 13 to fourthInt and 14 to secondFlag, matching this order.
      ParcelWriter.writeBoolean(parcel, 12, request.firstFlag);
      ParcelWriter.writeInt(parcel, 13, request.fourthInt);
      ParcelWriter.writeBoolean(parcel, 14, request.secondFlag);
      ParcelWriter.writeString(parcel, 15, request.secondText);
      // Comes after the last field, number 15, so the header opened with start spans every field
      // written above.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   /**
    * Allocates an empty array of the class that createFromParcel builds for the same type; for
    * example, type 14 gives new Scope[size]. Every slot starts null, and size is used exactly as
    * passed.
    */
   @Override
   public final Object[] newArray(int size) {
      switch(this.type) {
         case 0:
            // The entries from here through type 28 have to stay in step with the createFromParcel
            // switch: type 0 is TokenParcel in both, type 24 is ClientRequest in both, and so on.
            return new TokenParcel[size];
         case 1:
            return new FlagsParcel[size];
         case 2:
            return new ConfigParcel[size];
         case 3:
            return new SettingsParcel[size];
         case 4:
            return new TimeoutParcel[size];
         case 5:
            return new EventParcel[size];
         case 6:
            return new CodeParcel[size];
         case 7:
            return new ActionParcel[size];
         case 8:
            // Types 8, 13, 14 and 15 allocate library or platform record classes rather than ones
            // from this app's packages. Their element class still has to match the constructor
            // called in the reader branch with the same number.
            return new AdOverlayInfoParcel[size];
         case 9:
            return new PairParcel[size];
         case 10:
            return new FlagParcel[size];
         case 11:
            return new NamedStringParcel[size];
         case 12:
            return new NamedIntParcel[size];
         case 13:
            return new GoogleSignInAccount[size];
         case 14:
            return new Scope[size];
         case 15:
            return new Status[size];
         case 16:
            return new IndexedListParcel[size];
         case 17:
            return new RangeParcel[size];
         case 18:
            return new AccountRequestParcel[size];
         case 19:
            return new BinderParcel[size];
         case 20:
            return new ScopeRequestParcel[size];
         case 21:
            return new OptionsParcel[size];
         case 22:
            return new BundleListParcel[size];
         case 23:
            return new IntArrayParcel[size];
         case 24:
            return new ClientRequest[size];
         case 25:
            return new ResolutionParcel[size];
         case 26:
            return new ValueParcel[size];
         case 27:
            return new ProgressParcel[size];
         case 28:
            return new IntentParcel[size];
      }

      // Reached for every type outside 0 to 28. It matches the default branch of createFromParcel,
      // which builds a ListParcel.
      return new ListParcel[size];
   }

   /**
    * Reads one record in the layout chosen by type. Each branch starts locals at 0, 0L, false or
    * null, unless a different default is written, and overwrites one local for each recognised
    * field it meets. The object is built only after the loop ends, so fields may arrive in any
    * order, a field that appears twice keeps its last value, and an absent field passes its
    * default to the constructor.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
         case 0: {
            // The returned end is the bound for the loop below: reading stops once dataPosition
            // reaches it. No field at or past that position is treated as part of this record.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String value = null;

            while(parcel.dataPosition() < end) {
               // Each field begins with an int header. The char cast keeps its low 16 bits, and
               // those are what get compared against field numbers. The full header is still
               // passed to every read or skip call.
               int header = parcel.readInt();
               // Only field 15 is kept. Every other tag is passed to skipUnknownField rather than
               // read, so extra fields in the data don't stop this loop. If field 15 is absent,
               // value stays null.
               if ((char)header != 15) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  value = SafeParcelReader.createString(parcel, header);
               }
            }

            // Called once the loop has exited, with the same end bound, and before any constructor
            // runs. Every branch below repeats this step.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TokenParcel(value);
         }
         case 1: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Three booleans under numbers 2, 3 and 4, each defaulting to false. Field 1 has no
            // case here, so it would be skipped like any unknown tag.
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 2) {
                  if (tag != 3) {
                     if (tag != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                     }
                  } else {
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  firstFlag = SafeParcelReader.readBoolean(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Constructor arguments follow field order: 2, then 3, then 4.
            return new FlagsParcel(firstFlag, secondFlag, thirdFlag);
         }
         case 2: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // This layout has twenty-four fields, numbered 1 to 24, each with its own local. A
            // record that omits a field gives ConfigParcel the default set here, such as 0L for
            // the long or null for a bundle.
            long longValue = 0L;
            int firstInt = 0;
            int secondInt = 0;
            boolean firstFlag = false;
            int thirdInt = 0;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            int fourthInt = 0;
            int fifthInt = 0;
            Bundle firstBundle = null;
            ArrayList firstList = null;
            String firstString = null;
            TokenParcel token = null;
            Location location = null;
            String secondString = null;
            Bundle secondBundle = null;
            Bundle thirdBundle = null;
            ArrayList secondList = null;
            String thirdString = null;
            String fourthString = null;
            ExtraParcel extra = null;
            String fifthString = null;
            ArrayList thirdList = null;
            String sixthString = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Fields 1, 4, 7, 20 and 23 go through SafeParcelReader.B into int locals.
                     // The local names count by Java type, not by field, so firstInt is field 1
                     // while secondInt is field 4.
                     firstInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 2:
                     longValue = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 3:
                     // Fields 3, 13 and 14 each become a separate Bundle. Fields 5, 15 and 22 each
                     // become a separate string list through createStringList.
                     firstBundle = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 4:
                     secondInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 5:
                     firstList = SafeParcelReader.createStringList(parcel, header);
                     break;
                  case 6:
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 7:
                     thirdInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 8:
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 9:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 10:
                     // Field 10 is a nested TokenParcel decoded by TokenParcel.CREATOR, the same
                     // class type 0 of this creator builds. The loop resumes at the next header
                     // afterwards.
                     token = (TokenParcel)SafeParcelReader.createParcelable(parcel, header, TokenParcel.CREATOR);
                     break;
                  case 11:
                     // Field 11 uses the platform Location.CREATOR. Field 19 further down uses
                     // ExtraParcel.CREATOR. Each nested object is read in place among this
                     // record's fields.
                     location = (Location)SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                     break;
                  case 12:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 13:
                     secondBundle = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 14:
                     thirdBundle = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 15:
                     secondList = SafeParcelReader.createStringList(parcel, header);
                     break;
                  case 16:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 17:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 18:
                     thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 19:
                     extra = (ExtraParcel)SafeParcelReader.createParcelable(parcel, header, ExtraParcel.CREATOR);
                     break;
                  case 20:
                     fourthInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 21:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 22:
                     thirdList = SafeParcelReader.createStringList(parcel, header);
                     break;
                  case 23:
                     fifthInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 24:
                     sixthString = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments run strictly in field-number order from 1 to 24. For example, longValue
            // (field 2) is second and sixthString (field 24) is last, even though the declarations
            // above are grouped by type.
            return new ConfigParcel(
               firstInt,
               longValue,
               firstBundle,
               secondInt,
               firstList,
               firstFlag,
               thirdInt,
               secondFlag,
               firstString,
               token,
               location,
               secondString,
               secondBundle,
               thirdBundle,
               secondList,
               thirdString,
               fourthString,
               thirdFlag,
               extra,
               fourthInt,
               fifthString,
               thirdList,
               fifthInt,
               sixthString
            );
         }
         case 3: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 2 to 16 are used; field 1 has no case and is skipped. Nine of the fifteen
            // fields are booleans, numbered 5 and 9 to 16, and each one left out stays false.
            int firstInt = 0;
            int secondInt = 0;
            boolean firstFlag = false;
            int thirdInt = 0;
            int fourthInt = 0;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            boolean fourthFlag = false;
            boolean fifthFlag = false;
            boolean sixthFlag = false;
            boolean seventhFlag = false;
            boolean eighthFlag = false;
            boolean ninthFlag = false;
            String text = null;
            SettingsParcel[] children = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 2:
                     text = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     firstInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 4:
                     secondInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 5:
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 6:
                     thirdInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 7:
                     fourthInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 8:
                     // Field 8 is an array of SettingsParcel decoded with SettingsParcel.CREATOR,
                     // so a settings record can contain child settings records. When the field is
                     // absent, children stays null.
                     children = (SettingsParcel[])SafeParcelReader.createTypedArray(parcel, header, SettingsParcel.CREATOR);
                     break;
                  case 9:
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 10:
                     thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 11:
                     fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 12:
                     fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 13:
                     sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 14:
                     seventhFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 15:
                     eighthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 16:
                     ninthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 2 to 16. That is why text, from field 2, is passed
            // first even though it is declared after the ints.
            return new SettingsParcel(
               text,
               firstInt,
               secondInt,
               firstFlag,
               thirdInt,
               fourthInt,
               children,
               secondFlag,
               thirdFlag,
               fourthFlag,
               fifthFlag,
               sixthFlag,
               seventhFlag,
               eighthFlag,
               ninthFlag
            );
         }
         case 4: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Four fields: ints under 1 and 2, a string under 3, and a long under 4.
            long longValue = 0L;
            int firstInt = 0;
            int secondInt = 0;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               // The nested ifs test tags 1, 2, 3 and 4 in turn, which behaves like a switch. A
               // header matching none of them reaches skipUnknownField at the innermost else.
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                           longValue = SafeParcelReader.readLong(parcel, header);
                        }
                     } else {
                        text = SafeParcelReader.createString(parcel, header);
                     }
                  } else {
                     secondInt = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments are not in field order. The long from field 4 is passed before the string
            // from field 3, so the sequence is fields 1, 2, 4, 3. This swap has to be kept if
            // either the tags or the constructor change.
            return new TimeoutParcel(firstInt, secondInt, longValue, text);
         }
         case 5: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 8 in this order: a string, a long, a nested DescriptorParcel, a Bundle,
            // then four more strings. Missing strings and objects stay null, and the long stays
            // 0L.
            long longValue = 0L;
            String firstString = null;
            DescriptorParcel descriptor = null;
            Bundle bundle = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            String fifthString = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 2:
                     longValue = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 3:
                     // Field 3 is decoded by DescriptorParcel.CREATOR and cast to that class. Null
                     // means the record had no field 3.
                     descriptor = (DescriptorParcel)SafeParcelReader.createParcelable(parcel, header, DescriptorParcel.CREATOR);
                     break;
                  case 4:
                     bundle = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 5:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 6:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 8:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 1 to 8, which is why firstString comes before
            // longValue.
            return new EventParcel(firstString, longValue, descriptor, bundle, secondString, thirdString, fourthString, fifthString);
         }
         case 6: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Field 2 is the only one kept, so field 1 or any other tag is skipped. A record
            // without field 2 gives CodeParcel a code of 0.
            int code = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 2) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  code = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CodeParcel(code);
         }
         case 7: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 2 to 11 are used. The boolean is declared first but is field 11, so it
            // arrives last and is passed last. Field 1 has no case.
            boolean flag = false;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            Intent intent = null;
            IBinder binder = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 2:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 4:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 5:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 6:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     sixthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 8:
                     seventhString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 9:
                     // Field 9 is a platform Intent decoded by Intent.CREATOR. Field 10 goes
                     // through SafeParcelReader.A into an IBinder local.
                     intent = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                     break;
                  case 10:
                     binder = SafeParcelReader.A(parcel, header);
                     break;
                  case 11:
                     flag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 2 to 11: seven strings, then the intent, the binder and
            // the flag.
            return new ActionParcel(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, intent, binder, flag);
         }
         case 8: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Recognised tags are 2 to 14, 16 to 19, and 24 to 28. Tags 15 and 20 to 23 have no
            // case and go to skipUnknownField. Nine IBinder locals cover fields 3, 4, 5, 6, 10,
            // 18, 26, 27 and 28.
            boolean flag = false;
            int firstInt = 0;
            int secondInt = 0;
            ActionParcel action = null;
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            IBinder thirdBinder = null;
            IBinder fourthBinder = null;
            String firstString = null;
            String secondString = null;
            IBinder fifthBinder = null;
            String thirdString = null;
            lr internalParcel = null;
            String fourthString = null;
            FlagParcel options = null;
            IBinder sixthBinder = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            IBinder seventhBinder = null;
            IBinder eighthBinder = null;
            IBinder ninthBinder = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 2:
                     // Field 2 is a nested ActionParcel, the class that type 7 of this creator
                     // builds. It is decoded by ActionParcel.CREATOR.
                     action = (ActionParcel)SafeParcelReader.createParcelable(parcel, header, ActionParcel.CREATOR);
                     break;
                  case 3:
                     firstBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 4:
                     secondBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 5:
                     thirdBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 6:
                     fourthBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 7:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 8:
                     // Field 8 is the only boolean in this layout; it stays false when absent.
                     flag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 9:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 10:
                     fifthBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 11:
                     firstInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 12:
                     secondInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 13:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 14:
                     // Field 14 is decoded with lr.CREATOR and cast to lr. Field 17 is decoded
                     // with FlagParcel.CREATOR, the class that type 10 builds.
                     internalParcel = (lr)SafeParcelReader.createParcelable(parcel, header, lr.CREATOR);
                     break;
                  case 16:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 17:
                     options = (FlagParcel)SafeParcelReader.createParcelable(parcel, header, FlagParcel.CREATOR);
                     break;
                  case 18:
                     sixthBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 19:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 24:
                     sixthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 25:
                     seventhString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 26:
                     seventhBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 27:
                     eighthBinder = SafeParcelReader.A(parcel, header);
                     break;
                  case 28:
                     ninthBinder = SafeParcelReader.A(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order across the gaps: 2 to 14, then 16 to 19, then 24 to 28.
            // For example, fourthString (field 16) comes directly after internalParcel (field 14).
            return new AdOverlayInfoParcel(
               action, firstBinder, secondBinder, thirdBinder, fourthBinder, firstString, flag, secondString, fifthBinder, firstInt, secondInt, thirdString, internalParcel, fourthString, options, sixthBinder, fifthString, sixthString, seventhString, seventhBinder, eighthBinder, ninthBinder
            );
         }
         case 9: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text = null;
            // Field 1 is the string and field 2 is the int, and the constructor takes them in that
            // order.
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     number = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  text = SafeParcelReader.createString(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PairParcel(text, number);
         }
         case 10: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;
            String text = null;
            boolean thirdFlag = false;
            // Fields 2 to 10 are used: six booleans, one string at 4, a float at 6 and an int at
            // 7.
            float floatValue = 0.0F;
            int number = 0;
            boolean fourthFlag = false;
            boolean fifthFlag = false;
            boolean sixthFlag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 2:
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 3:
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 4:
                     text = SafeParcelReader.createString(parcel, header);
                     break;
                  case 5:
                     thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 6:
                     // A float field has no helper call here. The size check is given 4, the byte
                     // width that Parcel.readFloat consumes, and then the float is read directly.
                     SafeParcelReader.checkFieldSize(parcel, header, 4);
                     floatValue = parcel.readFloat();
                     break;
                  case 7:
                     number = SafeParcelReader.B(parcel, header);
                     break;
                  case 8:
                     fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 9:
                     fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 10:
                     sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 2 to 10, so the float from field 6 sits between
            // thirdFlag (field 5) and number (field 7).
            return new FlagParcel(firstFlag, secondFlag, text, thirdFlag, floatValue, number, fourthFlag, fifthFlag, sixthFlag);
         }
         case 11: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Two strings: field 1 is the name and field 2 is the value. Either one stays null
            // when absent.
            String name = null;
            String value = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     value = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  name = SafeParcelReader.createString(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new NamedStringParcel(name, value);
         }
         case 12: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            // Same shape as type 11, except that field 2 is an int, which defaults to 0.
            int value = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     value = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  name = SafeParcelReader.createString(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new NamedIntParcel(name, value);
         }
         case 13: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 12: an int, four strings, a Uri at 6, another string, a long at 8, a
            // string, a Scope list at 10, and two more strings.
            long longValue = 0L;
            int number = 0;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            Uri uri = null;
            String fifthString = null;
            String sixthString = null;
            ArrayList scopes = null;
            String seventhString = null;
            String eighthString = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = SafeParcelReader.B(parcel, header);
                     break;
                  case 2:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 4:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 5:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 6:
                     // Field 6 uses the platform Uri.CREATOR, and the result stays null when
                     // absent.
                     uri = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 8:
                     longValue = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 9:
                     sixthString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 10: {
                     // A Scope list has no helper call here and is read by hand. The field size is
                     // fetched first, and the position taken right after it is where the list data
                     // starts.
                     int size = SafeParcelReader.getFieldSize(parcel, header);
                     int position = parcel.dataPosition();
                     // A zero-size field produces null rather than an empty list. Code that later
                     // reads scopes must therefore expect null both when field 10 is missing and
                     // when it is empty.
                     if (size == 0) {
                        scopes = null;
                     } else {
                        scopes = parcel.createTypedArrayList(Scope.CREATOR);
                        // The loop continues from the field end computed from size, not from
                        // wherever createTypedArrayList stopped. For example, a size of 48 at
                        // position 200 resumes the loop at 248.
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  case 11:
                     seventhString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 12:
                     eighthString = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 1 to 12, so the long from field 8 comes after
            // fifthString (field 7) and before sixthString (field 9).
            return new GoogleSignInAccount(number, firstString, secondString, thirdString, fourthString, uri, fifthString, longValue, sixthString, scopes, seventhString, eighthString);
         }
         case 14: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String scopeUri = null;
            // Field 1 is the int and field 2 is the string. The constructor takes the int first,
            // matching field order.
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     scopeUri = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  number = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Scope(number, scopeUri);
         }
         case 15: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Tags 1 to 4 and 1000 are kept. The char cast leaves 1000 unchanged because it is
            // below 65536, so it can match exactly.
            int firstInt = 0;
            int secondInt = 0;
            String message = null;
            PendingIntent pendingIntent = null;
            ResolutionParcel resolution = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           if (tag != 1000) {
                              SafeParcelReader.skipUnknownField(parcel, header);
                           } else {
                              // Field 1000 fills firstInt, and field 1 fills secondInt. The
                              // constructor takes firstInt first, so the value from the
                              // high-numbered field leads the arguments.
                              firstInt = SafeParcelReader.B(parcel, header);
                           }
                        } else {
                           // Field 4 is a nested ResolutionParcel, the class type 25 builds. Field
                           // 3 is a platform PendingIntent. Either one stays null when absent.
                           resolution = (ResolutionParcel)SafeParcelReader.createParcelable(parcel, header, ResolutionParcel.CREATOR);
                        }
                     } else {
                        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                     }
                  } else {
                     message = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  secondInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Status(firstInt, secondInt, message, pendingIntent, resolution);
         }
         case 16: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            // Field 1 is the int, and field 2 is a list of RangeParcel, the class type 17 builds.
            ArrayList ranges = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // Same hand-read list as type 13: a size of 0 gives a null list. Otherwise
                     // the loop resumes at position + size; for example, a size of 120 from
                     // position 64 resumes at 184.
                     int size = SafeParcelReader.getFieldSize(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        ranges = null;
                     } else {
                        ranges = parcel.createTypedArrayList(RangeParcel.CREATOR);
                        parcel.setDataPosition(position + size);
                     }
                  }
               } else {
                  number = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IndexedListParcel(number, ranges);
         }
         case 17: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // lastInt starts at -1, not 0. A record without field 9 therefore gives RangeParcel
            // -1, while fields 1 to 8 fall back to 0, 0L or null.
            int lastInt = -1;
            long firstLong = 0L;
            long secondLong = 0L;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            int fourthInt = 0;
            String firstString = null;
            String secondString = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     firstInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 2:
                     secondInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 3:
                     thirdInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 4:
                     firstLong = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 5:
                     secondLong = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 6:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 8:
                     fourthInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 9:
                     lastInt = SafeParcelReader.B(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 1 to 9, so the two longs (fields 4 and 5) come after
            // the three ints from fields 1 to 3.
            return new RangeParcel(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
         }
         case 18: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            // Fields 1 to 4 are an int, a platform Account, another int and a GoogleSignInAccount.
            // The constructor takes them in field order.
            Account account = null;
            GoogleSignInAccount signInAccount = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                           // Field 4 is decoded with GoogleSignInAccount.CREATOR, the class that
                           // type 13 of this creator builds.
                           signInAccount = (GoogleSignInAccount)SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                     } else {
                        secondInt = SafeParcelReader.B(parcel, header);
                     }
                  } else {
                     account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountRequestParcel(firstInt, account, secondInt, signInAccount);
         }
         case 19: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 5 are an int, an IBinder through SafeParcelReader.A, a ResolutionParcel
            // and two booleans, passed to the constructor in that order.
            int number = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            IBinder binder = null;
            ResolutionParcel resolution = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           if (tag != 5) {
                              SafeParcelReader.skipUnknownField(parcel, header);
                           } else {
                              secondFlag = SafeParcelReader.readBoolean(parcel, header);
                           }
                        } else {
                           firstFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                     } else {
                        resolution = (ResolutionParcel)SafeParcelReader.createParcelable(parcel, header, ResolutionParcel.CREATOR);
                     }
                  } else {
                     binder = SafeParcelReader.A(parcel, header);
                  }
               } else {
                  number = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BinderParcel(number, binder, resolution, firstFlag, secondFlag);
         }
         case 20: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Three ints under 1, 2 and 3, then a Scope array under 4, decoded with Scope.CREATOR.
            // Unlike the list fields of types 13 and 16, this one goes through createTypedArray.
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            Scope[] scopes = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                           scopes = (Scope[])SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                        }
                     } else {
                        thirdInt = SafeParcelReader.B(parcel, header);
                     }
                  } else {
                     secondInt = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ScopeRequestParcel(firstInt, secondInt, thirdInt, scopes);
         }
         case 21: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 5 are an int, two booleans, then two ints. OptionsParcel takes them in
            // field order, and type 23 nests this class as its field 1.
            int firstInt = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int secondInt = 0;
            int thirdInt = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           if (tag != 5) {
                              SafeParcelReader.skipUnknownField(parcel, header);
                           } else {
                              thirdInt = SafeParcelReader.B(parcel, header);
                           }
                        } else {
                           secondInt = SafeParcelReader.B(parcel, header);
                        }
                     } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     }
                  } else {
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OptionsParcel(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
         }
         case 22: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            // Field 1 is a Bundle, field 2 a ValueParcel array, field 3 an int and field 4 a
            // nested IntArrayParcel. The constructor takes them in field order.
            Bundle bundle = null;
            ValueParcel[] values = null;
            IntArrayParcel intArrays = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                           // Field 4 is decoded with IntArrayParcel.CREATOR, the class that type
                           // 23 builds. It stays null when absent.
                           intArrays = (IntArrayParcel)SafeParcelReader.createParcelable(parcel, header, IntArrayParcel.CREATOR);
                        }
                     } else {
                        number = SafeParcelReader.B(parcel, header);
                     }
                  } else {
                     values = (ValueParcel[])SafeParcelReader.createTypedArray(parcel, header, ValueParcel.CREATOR);
                  }
               } else {
                  bundle = SafeParcelReader.createBundle(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BundleListParcel(bundle, values, number, intArrays);
         }
         case 23: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;
            int number = 0;
            // Fields 1 to 6 are a nested OptionsParcel, two booleans, an int array at 4, an int at
            // 5 and a second int array at 6.
            OptionsParcel options = null;
            int[] firstArray = null;
            int[] secondArray = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     options = (OptionsParcel)SafeParcelReader.createParcelable(parcel, header, OptionsParcel.CREATOR);
                     break;
                  case 2:
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 3:
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 4: {
                     // Int arrays are read by hand like the lists above. A size of 0 gives null,
                     // never an empty array. Otherwise the loop resumes at position + size; for
                     // example, a size of 16 from position 300 resumes at 316.
                     int size = SafeParcelReader.getFieldSize(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        firstArray = null;
                     } else {
                        firstArray = parcel.createIntArray();
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  case 5:
                     number = SafeParcelReader.B(parcel, header);
                     break;
                  case 6: {
                     // Field 6 repeats the field 4 pattern into secondArray. Both arrays are
                     // independent, and either can be null while the other is filled.
                     int size = SafeParcelReader.getFieldSize(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        secondArray = null;
                     } else {
                        secondArray = parcel.createIntArray();
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order 1 to 6, so number (field 5) sits between the two
            // arrays.
            return new IntArrayParcel(options, firstFlag, secondFlag, firstArray, number, secondArray);
         }
         case 24: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // This is the reader for what writeToParcel above emits. It covers numbers 1 to 8 and
            // 10 to 15, and the defaults here apply to any field the writer leaves out.
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            boolean firstFlag = false;
            int fourthInt = 0;
            boolean secondFlag = false;
            String text = null;
            IBinder binder = null;
            Scope[] scopes = null;
            Bundle extras = null;
            Account account = null;
            ValueParcel[] values = null;
            ValueParcel[] otherValues = null;
            String secondText = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     firstInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 2:
                     secondInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 3:
                     thirdInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 4:
                     text = SafeParcelReader.createString(parcel, header);
                     break;
                  case 5:
                     binder = SafeParcelReader.A(parcel, header);
                     break;
                  case 6:
                     scopes = (Scope[])SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                     break;
                  case 7:
                     extras = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 8:
                     account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                     break;
                  // There is no case 9, matching the writer. Fields 10 and 11 fill values and
                  // otherValues in that order, both decoded with ValueParcel.CREATOR.
                  case 10:
                     values = (ValueParcel[])SafeParcelReader.createTypedArray(parcel, header, ValueParcel.CREATOR);
                     break;
                  case 11:
                     otherValues = (ValueParcel[])SafeParcelReader.createTypedArray(parcel, header, ValueParcel.CREATOR);
                     break;
                  case 12:
                     firstFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 13:
                     fourthInt = SafeParcelReader.B(parcel, header);
                     break;
                  case 14:
                     secondFlag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 15:
                     secondText = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field order and match the field-by-field reads that writeToParcel
            // performs on ClientRequest, so a write followed by a read passes the same values back
            // to this constructor.
            return new ClientRequest(firstInt, secondInt, thirdInt, text, binder, scopes, extras, account, values, otherValues, firstFlag, fourthInt, secondFlag, secondText);
         }
         case 25: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 4 are two ints, a platform PendingIntent and a string. The constructor
            // takes them in that order.
            int firstInt = 0;
            int secondInt = 0;
            PendingIntent pendingIntent = null;
            String message = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                           message = SafeParcelReader.createString(parcel, header);
                        }
                     } else {
                        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                     }
                  } else {
                     secondInt = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResolutionParcel(firstInt, secondInt, pendingIntent, message);
         }
         case 26: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            String name = null;
            // longValue starts at -1L, so a record without field 3 gives ValueParcel -1 rather
            // than 0.
            long longValue = -1L;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        longValue = SafeParcelReader.readLong(parcel, header);
                     }
                  } else {
                     number = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  name = SafeParcelReader.createString(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments are not in field order. The int from field 2 goes first, the long from
            // field 3 second, and the name from field 1 last.
            return new ValueParcel(number, longValue, name);
         }
         case 27: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields 1 to 8 are two longs, a boolean, three strings, a Bundle at 7 and a final
            // string at 8. The constructor takes them in field order.
            long firstLong = 0L;
            long secondLong = 0L;
            boolean flag = false;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            Bundle bundle = null;
            String fourthString = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     firstLong = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 2:
                     secondLong = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 3:
                     flag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 4:
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 5:
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 6:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     bundle = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 8:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ProgressParcel(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
         }
         case 28: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Field 1 and field 2 are ints, and field 3 is a platform Intent decoded by
            // Intent.CREATOR. The constructor takes them in field order.
            int firstInt = 0;
            int secondInt = 0;
            Intent intent = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        intent = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                     }
                  } else {
                     secondInt = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  firstInt = SafeParcelReader.B(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IntentParcel(firstInt, secondInt, intent);
         }
         // Reached for every type outside 0 to 28. Field 1 is a string list from createStringList
         // and field 2 is a string, and either stays null when absent.
         default: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ArrayList list = null;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char tag = (char)header;
               if (tag != 1) {
                  if (tag != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     text = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  list = SafeParcelReader.createStringList(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ListParcel(list, text);
         }
      }
   }

   /**
    * The type is stored without a range check. Any value outside 0 to 28 makes both newArray and
    * createFromParcel use the ListParcel layout.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }
}
