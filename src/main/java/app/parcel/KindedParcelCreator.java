/*
 * Rebuilds model objects from an android.os.Parcel, with the kind number given at construction
 * choosing which of 28 classes is built. createFromParcel takes an end position from D2.u0_2.p and
 * loops while the parcel position is below it. Each pass reads an int header whose low 16 bits
 * choose which D2.u0_2 call fills which local, and numbers it does not list go to D2.u0_2.o. It
 * then passes end to D2.u0_2.h and builds the object from the locals, by direct field assignment
 * or by a constructor. newArray uses the same numbering for the element type, so both switches
 * must change together.
 */
package app.parcel;

import android.os.Parcelable;

/**
 * Parcelable.Creator shared by many model classes; {@code kind} selects which class is read
 * and which array type is created.
 */
@SuppressWarnings("rawtypes")
public final class KindedParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and final afterwards. Values 0 through 26 each map to one model
     * class in both switch statements. Any other value, negative ones included, reaches the
     * default branches, which read and create ExtendedTextRecord. No other state is kept, so two
     * creators with the same kind behave identically.
     */
    public final int kind;

    /**
     * Accepts any int without checking it, so an out-of-range kind does not fail here; it silently
     * selects the ExtendedTextRecord branches later.
     */
    public KindedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch follows the same steps and shares no state with other branches or other calls.
     * Locals start at Java defaults (0, 0.0d, 0L, false, null), so a field number absent from the
     * parcel leaves that default in the result. A field number seen twice keeps the later value,
     * because each case just overwrites its local. The Object returned has the class chosen by
     * kind, and nested objects are read through the CREATOR passed for their field.
     */
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        // Dispatches once per call on kind. Each branch is its own block, which is why every
        // branch can declare its own end, header and locals under the same names without clashing.
        switch (kind) {
            case 0: {
                // end is obtained before any header is read and is then fixed for the whole loop.
                // The loop below and the closing D2.u0_2.h call both depend on this value, so it
                // must come first.
                int end = D2.u0_2.p(parcel);
                // Locals keep their defaults until a matching header is seen. The order they are
                // declared in has no effect on which field fills which local.
                int number = 0;
                String firstText = null;
                String thirdText = null;
                String secondText = null;
                // The loop ends as soon as Parcel.dataPosition reaches or passes end. If the
                // position is already at or past end, no header is read and the object is built
                // from defaults alone.
                while (parcel.dataPosition() < end) {
                    // Parcel.readInt returns the next int and moves the position forward by four
                    // bytes. The whole int, not only its field number, is handed on to the chosen
                    // D2.u0_2 call.
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits, as an unsigned value. A header
                    // of 262146 (4 × 65536 + 2) gives 2 and selects case 2. A header of -1 gives
                    // 65535, matches no case and goes to default.
                    switch ((char)header) {
                        // Field numbers with no case in this branch, such as 0, 1 or anything
                        // above 5, are handed with their header to D2.u0_2.o and set no local.
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: number = D2.u0_2.l(parcel, header); break;
                        // Field 3 fills firstText, field 4 secondText and field 5 thirdText, even
                        // though the locals are declared first, third, second. The field numbers
                        // decide the mapping, not the declaration order.
                        case 3: firstText = D2.u0_2.d(parcel, header); break;
                        case 4: secondText = D2.u0_2.d(parcel, header); break;
                        case 5: thirdText = D2.u0_2.d(parcel, header); break;
                    }
                }
                // Runs after the loop with the same end value, including when the loop read no
                // header at all.
                D2.u0_2.h(parcel, end);
                // PlaceInfo is made with its no-argument constructor and filled by direct field
                // assignment. Every field is written from the locals, so absent parcel fields
                // overwrite whatever the constructor set with the defaults above.
                app.parcel.PlaceInfo instance = new app.parcel.PlaceInfo();
                instance.number = number;
                instance.firstText = firstText;
                instance.secondText = secondText;
                instance.thirdText = thirdText;
                return instance;
            }
            // CoordinatePair: fields 2 and 3 each go through D2.u0_2.j into a double. An absent
            // field stays 0.0d, and the result cannot show whether that zero was sent or
            // defaulted.
            case 1: {
                int end = D2.u0_2.p(parcel);
                double firstValue = 0.0d;
                double secondValue = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstValue = D2.u0_2.j(parcel, header); break;
                        case 3: secondValue = D2.u0_2.j(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Built the same way as case 0, with no-argument construction followed by field
                // assignment.
                app.parcel.CoordinatePair instance = new app.parcel.CoordinatePair();
                instance.firstValue = firstValue;
                instance.secondValue = secondValue;
                return instance;
            }
            // ContactDetails: seven text fields numbered 2 through 8, each read by D2.u0_2.d, map
            // one to one onto firstText through seventhText. Field n lands in text n − 1; for
            // example, field 5 fills fourthText.
            case 2: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: thirdText = D2.u0_2.d(parcel, header); break;
                        case 5: fourthText = D2.u0_2.d(parcel, header); break;
                        case 6: fifthText = D2.u0_2.d(parcel, header); break;
                        case 7: sixthText = D2.u0_2.d(parcel, header); break;
                        case 8: seventhText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // All seven strings are assigned, so any of them may be null in the result when
                // its field was absent.
                app.parcel.ContactDetails instance = new app.parcel.ContactDetails();
                instance.firstText = firstText;
                instance.secondText = secondText;
                instance.thirdText = thirdText;
                instance.fourthText = fourthText;
                instance.fifthText = fifthText;
                instance.sixthText = sixthText;
                instance.seventhText = seventhText;
                return instance;
            }
            // LabeledValue: field 2 goes through D2.u0_2.l into number and field 3 through
            // D2.u0_2.d into text. These are the same two calls case 0 uses for its int and its
            // strings.
            case 3: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: number = D2.u0_2.l(parcel, header); break;
                        case 3: text = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.LabeledValue instance = new app.parcel.LabeledValue();
                instance.number = number;
                instance.text = text;
                return instance;
            }
            // NamedEntry: fields 2 and 3 are both read by D2.u0_2.d. Case 5 has exactly the same
            // layout and differs only in the class it builds, so only kind tells the two apart
            // when reading.
            case 4: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.NamedEntry instance = new app.parcel.NamedEntry();
                instance.firstText = firstText;
                instance.secondText = secondText;
                return instance;
            }
            // TitledItem: the same reading steps as case 4. Nothing in this branch checks which
            // class wrote the data.
            case 5: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.TitledItem instance = new app.parcel.TitledItem();
                instance.firstText = firstText;
                instance.secondText = secondText;
                return instance;
            }
            // IndexedLabel: the int comes last, as field 4, after the strings at 2 and 3. In case
            // 3 the int is field 2 instead, so the two layouts are not interchangeable.
            case 6: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: number = D2.u0_2.l(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.IndexedLabel instance = new app.parcel.IndexedLabel();
                instance.firstText = firstText;
                instance.secondText = secondText;
                instance.number = number;
                return instance;
            }
            // FlagEntry: field 3 goes through D2.u0_2.i into a boolean, which stays false when the
            // field is absent.
            case 7: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: number = D2.u0_2.l(parcel, header); break;
                        case 3: flag = D2.u0_2.i(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.FlagEntry instance = new app.parcel.FlagEntry();
                instance.number = number;
                instance.flag = flag;
                return instance;
            }
            // TimedRange: field 5 is a long read by D2.u0_2.m, placed between the int fields, and
            // field 6 fills fourthNumber.
            case 8: {
                int end = D2.u0_2.p(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                int thirdNumber = 0;
                int fourthNumber = 0;
                long longValue = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstNumber = D2.u0_2.l(parcel, header); break;
                        case 3: secondNumber = D2.u0_2.l(parcel, header); break;
                        case 4: thirdNumber = D2.u0_2.l(parcel, header); break;
                        case 5: longValue = D2.u0_2.m(parcel, header); break;
                        case 6: fourthNumber = D2.u0_2.l(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // The constructor takes the four ints and then the long, while the field numbers
                // run 2, 3, 4, 6 for the ints and 5 for the long. Swapping two int arguments here
                // would still compile, so argument order needs care.
                return new app.parcel.TimedRange(firstNumber, secondNumber, thirdNumber, fourthNumber, longValue);
            }
            // NamedList: field 3 is a String array from D2.u0_2.e. items stays null when the field
            // is absent, so code using the result must allow a null array and not only an empty
            // one.
            case 9: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                String[] items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: number = D2.u0_2.l(parcel, header); break;
                        case 3: items = D2.u0_2.e(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.NamedList instance = new app.parcel.NamedList();
                instance.number = number;
                instance.items = items;
                return instance;
            }
            // ExtendedRecord: the widest branch, with 17 field numbers from 2 to 18. They cover
            // ints, strings, a byte array, a Point array, a boolean, a double and nine nested
            // objects.
            case 10: {
                int end = D2.u0_2.p(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                boolean flag = false;
                double numericValue = 0.0d;
                String firstText = null;
                String secondText = null;
                // The nested-object locals all start as null. Each is set only if its own field
                // number appears, so any subset of them may be null in the result.
                app.parcel.ExtendedTextRecord extendedTextRecord = null;
                byte[] bytes = null;
                android.graphics.Point[] points = null;
                app.parcel.PlaceInfo placeInfo = null;
                app.parcel.LabeledValue labeledValue = null;
                app.parcel.NamedEntry namedEntry = null;
                app.parcel.IndexedLabel indexedLabel = null;
                app.parcel.TitledItem titledItem = null;
                app.parcel.CoordinatePair coordinatePair = null;
                app.parcel.LinkedRecord linkedRecord = null;
                app.parcel.GroupRecord groupRecord = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstNumber = D2.u0_2.l(parcel, header); break;
                        case 3: firstText = D2.u0_2.d(parcel, header); break;
                        case 4: secondText = D2.u0_2.d(parcel, header); break;
                        case 5: secondNumber = D2.u0_2.l(parcel, header); break;
                        // The Point array passes the framework's android.graphics.Point.CREATOR to
                        // D2.u0_2.f and casts the result to Point[]. The cast throws
                        // ClassCastException if the returned array has another runtime type.
                        case 6: points = (android.graphics.Point[])D2.u0_2.f(parcel, header, android.graphics.Point.CREATOR); break;
                        // Fields 7 to 15 each pass one class's CREATOR to D2.u0_2.c and cast the
                        // result to that same class. A CREATOR and cast naming different classes
                        // would fail at run time, not at compile time.
                        case 7: placeInfo = (app.parcel.PlaceInfo)D2.u0_2.c(parcel, header, app.parcel.PlaceInfo.CREATOR); break;
                        case 8: labeledValue = (app.parcel.LabeledValue)D2.u0_2.c(parcel, header, app.parcel.LabeledValue.CREATOR); break;
                        case 9: namedEntry = (app.parcel.NamedEntry)D2.u0_2.c(parcel, header, app.parcel.NamedEntry.CREATOR); break;
                        case 10: indexedLabel = (app.parcel.IndexedLabel)D2.u0_2.c(parcel, header, app.parcel.IndexedLabel.CREATOR); break;
                        case 11: titledItem = (app.parcel.TitledItem)D2.u0_2.c(parcel, header, app.parcel.TitledItem.CREATOR); break;
                        case 12: coordinatePair = (app.parcel.CoordinatePair)D2.u0_2.c(parcel, header, app.parcel.CoordinatePair.CREATOR); break;
                        case 13: linkedRecord = (app.parcel.LinkedRecord)D2.u0_2.c(parcel, header, app.parcel.LinkedRecord.CREATOR); break;
                        case 14: groupRecord = (app.parcel.GroupRecord)D2.u0_2.c(parcel, header, app.parcel.GroupRecord.CREATOR); break;
                        // Field 15 nests an ExtendedTextRecord, the same class the default branch
                        // of this switch builds.
                        case 15: extendedTextRecord = (app.parcel.ExtendedTextRecord)D2.u0_2.c(parcel, header, app.parcel.ExtendedTextRecord.CREATOR); break;
                        // Field 16 is a byte array from D2.u0_2.b, field 17 a boolean from
                        // D2.u0_2.i and field 18 a double from D2.u0_2.j.
                        case 16: bytes = D2.u0_2.b(parcel, header); break;
                        case 17: flag = D2.u0_2.i(parcel, header); break;
                        case 18: numericValue = D2.u0_2.j(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Fields are assigned in an order unlike the field numbers; bytes, field 16, comes
                // right after firstText. The order does not matter, because the record is returned
                // only after every assignment.
                app.parcel.ExtendedRecord record = new app.parcel.ExtendedRecord();
                record.firstNumber = firstNumber;
                record.firstText = firstText;
                record.bytes = bytes;
                record.secondText = secondText;
                record.secondNumber = secondNumber;
                record.points = points;
                record.flag = flag;
                record.numericValue = numericValue;
                record.placeInfo = placeInfo;
                record.labeledValue = labeledValue;
                record.namedEntry = namedEntry;
                record.indexedLabel = indexedLabel;
                record.titledItem = titledItem;
                record.coordinatePair = coordinatePair;
                record.linkedRecord = linkedRecord;
                record.groupRecord = groupRecord;
                record.extendedTextRecord = extendedTextRecord;
                return record;
            }
            // RangeInfo: six ints at fields 2 to 7, the boolean at 8 and text at 9, although text
            // is declared first among the locals.
            case 11: {
                int end = D2.u0_2.p(parcel);
                String text = null;
                int firstNumber = 0;
                int secondNumber = 0;
                int thirdNumber = 0;
                int fourthNumber = 0;
                int fifthNumber = 0;
                int sixthNumber = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 and anything above 9 go to the default call. Field 9 is the only
                    // string here.
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstNumber = D2.u0_2.l(parcel, header); break;
                        case 3: secondNumber = D2.u0_2.l(parcel, header); break;
                        case 4: thirdNumber = D2.u0_2.l(parcel, header); break;
                        case 5: fourthNumber = D2.u0_2.l(parcel, header); break;
                        case 6: fifthNumber = D2.u0_2.l(parcel, header); break;
                        case 7: sixthNumber = D2.u0_2.l(parcel, header); break;
                        case 8: flag = D2.u0_2.i(parcel, header); break;
                        case 9: text = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.RangeInfo instance = new app.parcel.RangeInfo();
                instance.firstNumber = firstNumber;
                instance.secondNumber = secondNumber;
                instance.thirdNumber = thirdNumber;
                instance.fourthNumber = fourthNumber;
                instance.fifthNumber = fifthNumber;
                instance.sixthNumber = sixthNumber;
                instance.flag = flag;
                instance.text = text;
                return instance;
            }
            // LinkedRecord: five strings at fields 2 to 6, then two RangeInfo objects at 7 and 8.
            // Both are read with RangeInfo.CREATOR, so only the field number decides which slot
            // each one fills.
            case 12: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                app.parcel.RangeInfo firstRange = null;
                app.parcel.RangeInfo secondRange = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: thirdText = D2.u0_2.d(parcel, header); break;
                        case 5: fourthText = D2.u0_2.d(parcel, header); break;
                        case 6: fifthText = D2.u0_2.d(parcel, header); break;
                        // firstRange and secondRange use identical calls. Swapping their case
                        // numbers would swap the two ranges silently.
                        case 7: firstRange = (app.parcel.RangeInfo)D2.u0_2.c(parcel, header, app.parcel.RangeInfo.CREATOR); break;
                        case 8: secondRange = (app.parcel.RangeInfo)D2.u0_2.c(parcel, header, app.parcel.RangeInfo.CREATOR); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.LinkedRecord record = new app.parcel.LinkedRecord();
                record.firstText = firstText;
                record.secondText = secondText;
                record.thirdText = thirdText;
                record.fourthText = fourthText;
                record.fifthText = fifthText;
                record.firstRange = firstRange;
                record.secondRange = secondRange;
                return record;
            }
            // IndexedNames: this branch numbers its fields from 1. number is field 1 and names is
            // field 2, so here field 2 is a String array, not an int as in cases 0, 3 and 7.
            case 13: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: number = D2.u0_2.l(parcel, header); break;
                        case 2: names = D2.u0_2.e(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Built through a two-argument constructor rather than by field assignment.
                return new app.parcel.IndexedNames(number, names);
            }
            // GroupRecord: numbering starts at 2 again. Field 2 nests ContactDetails, fields 5, 6
            // and 8 are typed arrays read by D2.u0_2.f with their element's CREATOR, and field 7
            // is a String array from D2.u0_2.e.
            case 14: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                app.parcel.ContactDetails contactDetails = null;
                app.parcel.LabeledValue[] labeledValues = null;
                app.parcel.PlaceInfo[] placeInfos = null;
                String[] texts = null;
                app.parcel.NamedList[] namedLists = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: contactDetails = (app.parcel.ContactDetails)D2.u0_2.c(parcel, header, app.parcel.ContactDetails.CREATOR); break;
                        case 3: firstText = D2.u0_2.d(parcel, header); break;
                        case 4: secondText = D2.u0_2.d(parcel, header); break;
                        case 5: labeledValues = (app.parcel.LabeledValue[])D2.u0_2.f(parcel, header, app.parcel.LabeledValue.CREATOR); break;
                        case 6: placeInfos = (app.parcel.PlaceInfo[])D2.u0_2.f(parcel, header, app.parcel.PlaceInfo.CREATOR); break;
                        case 7: texts = D2.u0_2.e(parcel, header); break;
                        case 8: namedLists = (app.parcel.NamedList[])D2.u0_2.f(parcel, header, app.parcel.NamedList.CREATOR); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                app.parcel.GroupRecord record = new app.parcel.GroupRecord();
                record.contactDetails = contactDetails;
                record.firstText = firstText;
                record.secondText = secondText;
                record.labeledValues = labeledValues;
                record.placeInfos = placeInfos;
                record.texts = texts;
                record.namedLists = namedLists;
                return record;
            }
            // ComplexRecord: fields 1 to 15. Fields 7 to 15 nest nine objects through D2.u0_2.c,
            // and field 15 nests TextRecord14, the class case 19 builds.
            case 15: {
                int end = D2.u0_2.p(parcel);
                int firstNumber = 0;
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                android.graphics.Point[] points = null;
                int secondNumber = 0;
                app.parcel.IdentifierRecord identifierRecord = null;
                app.parcel.IndexedRecord indexedRecord = null;
                app.parcel.SimpleTextRecord simpleTextRecord = null;
                app.parcel.NumberedRecord numberedRecord = null;
                app.parcel.LabelRecord labelRecord = null;
                app.parcel.RangeRecord rangeRecord = null;
                app.parcel.PairedRecord pairedRecord = null;
                app.parcel.ListRecord listRecord = null;
                app.parcel.TextRecord14 textRecord = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        // Field 1 is listed here, so unlike in the branches numbered from 2 it
                        // does not reach D2.u0_2.o.
                        case 1: firstNumber = D2.u0_2.l(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: bytes = D2.u0_2.b(parcel, header); break;
                        case 5: points = (android.graphics.Point[])D2.u0_2.f(parcel, header, android.graphics.Point.CREATOR); break;
                        case 6: secondNumber = D2.u0_2.l(parcel, header); break;
                        case 7: identifierRecord = (app.parcel.IdentifierRecord)D2.u0_2.c(parcel, header, app.parcel.IdentifierRecord.CREATOR); break;
                        case 8: indexedRecord = (app.parcel.IndexedRecord)D2.u0_2.c(parcel, header, app.parcel.IndexedRecord.CREATOR); break;
                        case 9: simpleTextRecord = (app.parcel.SimpleTextRecord)D2.u0_2.c(parcel, header, app.parcel.SimpleTextRecord.CREATOR); break;
                        case 10: numberedRecord = (app.parcel.NumberedRecord)D2.u0_2.c(parcel, header, app.parcel.NumberedRecord.CREATOR); break;
                        case 11: labelRecord = (app.parcel.LabelRecord)D2.u0_2.c(parcel, header, app.parcel.LabelRecord.CREATOR); break;
                        case 12: rangeRecord = (app.parcel.RangeRecord)D2.u0_2.c(parcel, header, app.parcel.RangeRecord.CREATOR); break;
                        case 13: pairedRecord = (app.parcel.PairedRecord)D2.u0_2.c(parcel, header, app.parcel.PairedRecord.CREATOR); break;
                        case 14: listRecord = (app.parcel.ListRecord)D2.u0_2.c(parcel, header, app.parcel.ListRecord.CREATOR); break;
                        case 15: textRecord = (app.parcel.TextRecord14)D2.u0_2.c(parcel, header, app.parcel.TextRecord14.CREATOR); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // All fifteen values go to one constructor in field-number order, 1 through 15, so
                // argument position and field number line up.
                return new app.parcel.ComplexRecord(firstNumber, firstText, secondText, bytes, points, secondNumber, identifierRecord, indexedRecord, simpleTextRecord, numberedRecord, labelRecord, rangeRecord, pairedRecord, listRecord, textRecord);
            }
            // MeasureSet: the same value types as RangeInfo in case 11, six ints then a boolean
            // then a string, but numbered 1 to 8 instead of 2 to 9. Because of the shift, one
            // header means different things in the two branches; for example, field 8 is the
            // boolean in case 11 but the string here.
            case 16: {
                int end = D2.u0_2.p(parcel);
                String text = null;
                int firstNumber = 0;
                int secondNumber = 0;
                int thirdNumber = 0;
                int fourthNumber = 0;
                int fifthNumber = 0;
                int sixthNumber = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstNumber = D2.u0_2.l(parcel, header); break;
                        case 2: secondNumber = D2.u0_2.l(parcel, header); break;
                        case 3: thirdNumber = D2.u0_2.l(parcel, header); break;
                        case 4: fourthNumber = D2.u0_2.l(parcel, header); break;
                        case 5: fifthNumber = D2.u0_2.l(parcel, header); break;
                        case 6: sixthNumber = D2.u0_2.l(parcel, header); break;
                        case 7: flag = D2.u0_2.i(parcel, header); break;
                        case 8: text = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Constructor arguments follow the field numbers 1 to 8 in order.
                return new app.parcel.MeasureSet(firstNumber, secondNumber, thirdNumber, fourthNumber, fifthNumber, sixthNumber, flag, text);
            }
            // PairedRecord: five strings at fields 1 to 5, then two MeasureSet objects at 6 and 7.
            // This is case 12's layout shifted down by one.
            case 17: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                app.parcel.MeasureSet firstMeasures = null;
                app.parcel.MeasureSet secondMeasures = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                        case 3: thirdText = D2.u0_2.d(parcel, header); break;
                        case 4: fourthText = D2.u0_2.d(parcel, header); break;
                        case 5: fifthText = D2.u0_2.d(parcel, header); break;
                        case 6: firstMeasures = (app.parcel.MeasureSet)D2.u0_2.c(parcel, header, app.parcel.MeasureSet.CREATOR); break;
                        case 7: secondMeasures = (app.parcel.MeasureSet)D2.u0_2.c(parcel, header, app.parcel.MeasureSet.CREATOR); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.PairedRecord(firstText, secondText, thirdText, fourthText, fifthText, firstMeasures, secondMeasures);
            }
            // ListRecord: field 1 nests SevenFieldRecord, the class case 22 builds. Fields 4, 5
            // and 7 are typed arrays read with their element's CREATOR, and field 6 is a String
            // array. The layout mirrors case 14 shifted down by one.
            case 18: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                app.parcel.SevenFieldRecord sevenFieldRecord = null;
                app.parcel.IndexedRecord[] indexedRecords = null;
                app.parcel.IdentifierRecord[] identifierRecords = null;
                String[] texts = null;
                app.parcel.IndexedNames[] indexedNames = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: sevenFieldRecord = (app.parcel.SevenFieldRecord)D2.u0_2.c(parcel, header, app.parcel.SevenFieldRecord.CREATOR); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: indexedRecords = (app.parcel.IndexedRecord[])D2.u0_2.f(parcel, header, app.parcel.IndexedRecord.CREATOR); break;
                        case 5: identifierRecords = (app.parcel.IdentifierRecord[])D2.u0_2.f(parcel, header, app.parcel.IdentifierRecord.CREATOR); break;
                        case 6: texts = D2.u0_2.e(parcel, header); break;
                        case 7: indexedNames = (app.parcel.IndexedNames[])D2.u0_2.f(parcel, header, app.parcel.IndexedNames.CREATOR); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Constructor arguments follow the field numbers 1 to 7 in order.
                return new app.parcel.ListRecord(sevenFieldRecord, firstText, secondText, indexedRecords, identifierRecords, texts, indexedNames);
            }
            // TextRecord14: fourteen strings at fields 1 to 14, where field n fills text n. The
            // default branch reads fourteen strings at 2 to 15 instead.
            case 19: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                String eighthText = null;
                String ninthText = null;
                String tenthText = null;
                String eleventhText = null;
                String twelfthText = null;
                String thirteenthText = null;
                String fourteenthText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        // Field 0 and any number from 15 up go to D2.u0_2.o.
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                        case 3: thirdText = D2.u0_2.d(parcel, header); break;
                        case 4: fourthText = D2.u0_2.d(parcel, header); break;
                        case 5: fifthText = D2.u0_2.d(parcel, header); break;
                        case 6: sixthText = D2.u0_2.d(parcel, header); break;
                        case 7: seventhText = D2.u0_2.d(parcel, header); break;
                        case 8: eighthText = D2.u0_2.d(parcel, header); break;
                        case 9: ninthText = D2.u0_2.d(parcel, header); break;
                        case 10: tenthText = D2.u0_2.d(parcel, header); break;
                        case 11: eleventhText = D2.u0_2.d(parcel, header); break;
                        case 12: twelfthText = D2.u0_2.d(parcel, header); break;
                        case 13: thirteenthText = D2.u0_2.d(parcel, header); break;
                        case 14: fourteenthText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // All fourteen strings go to one constructor in field order, and any of them may
                // be null.
                return new app.parcel.TextRecord14(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText);
            }
            // IdentifierRecord: the int is field 1 and the strings are fields 2 to 4. thirdText is
            // declared first but is still filled by field 4.
            case 20: {
                int end = D2.u0_2.p(parcel);
                String thirdText = null;
                int number = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: number = D2.u0_2.l(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: thirdText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Constructor arguments follow the field numbers 1 to 4 in order.
                return new app.parcel.IdentifierRecord(number, firstText, secondText, thirdText);
            }
            // RangeRecord: the two doubles of case 1, moved to fields 1 and 2 and passed to a
            // constructor instead of being assigned to fields.
            case 21: {
                int end = D2.u0_2.p(parcel);
                double firstValue = 0.0d;
                double secondValue = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstValue = D2.u0_2.j(parcel, header); break;
                        case 2: secondValue = D2.u0_2.j(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.RangeRecord(firstValue, secondValue);
            }
            // SevenFieldRecord: seven strings at fields 1 to 7, which is case 2's layout shifted
            // down by one.
            case 22: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                        case 3: thirdText = D2.u0_2.d(parcel, header); break;
                        case 4: fourthText = D2.u0_2.d(parcel, header); break;
                        case 5: fifthText = D2.u0_2.d(parcel, header); break;
                        case 6: sixthText = D2.u0_2.d(parcel, header); break;
                        case 7: seventhText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.SevenFieldRecord(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
            }
            // IndexedRecord: case 3's int-then-string layout, placed at fields 1 and 2.
            case 23: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: number = D2.u0_2.l(parcel, header); break;
                        case 2: text = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.IndexedRecord(number, text);
            }
            // SimpleTextRecord: two strings at fields 1 and 2. Case 25 reads the identical layout,
            // and nothing here checks which class wrote the data.
            case 24: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.SimpleTextRecord(firstText, secondText);
            }
            // LabelRecord: the same two-string reading as case 24; only the constructed class
            // differs.
            case 25: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                return new app.parcel.LabelRecord(firstText, secondText);
            }
            // NumberedRecord: strings at fields 1 and 2 and the int at field 3.
            case 26: {
                int end = D2.u0_2.p(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 1: firstText = D2.u0_2.d(parcel, header); break;
                        case 2: secondText = D2.u0_2.d(parcel, header); break;
                        case 3: number = D2.u0_2.l(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // The constructor takes the int between the two strings, so its argument order is
                // field 1, field 3, field 2.
                return new app.parcel.NumberedRecord(firstText, number, secondText);
            }
            // Taken for any kind outside 0 to 26, so a mistyped kind quietly yields an
            // ExtendedTextRecord instead of an exception. Its fourteen strings sit at fields 2 to
            // 15, so field 1 goes to D2.u0_2.o here.
            default: {
                int end = D2.u0_2.p(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                String eighthText = null;
                String ninthText = null;
                String tenthText = null;
                String eleventhText = null;
                String twelfthText = null;
                String thirteenthText = null;
                String fourteenthText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: D2.u0_2.o(parcel, header); break;
                        case 2: firstText = D2.u0_2.d(parcel, header); break;
                        case 3: secondText = D2.u0_2.d(parcel, header); break;
                        case 4: thirdText = D2.u0_2.d(parcel, header); break;
                        case 5: fourthText = D2.u0_2.d(parcel, header); break;
                        case 6: fifthText = D2.u0_2.d(parcel, header); break;
                        case 7: sixthText = D2.u0_2.d(parcel, header); break;
                        case 8: seventhText = D2.u0_2.d(parcel, header); break;
                        case 9: eighthText = D2.u0_2.d(parcel, header); break;
                        case 10: ninthText = D2.u0_2.d(parcel, header); break;
                        case 11: tenthText = D2.u0_2.d(parcel, header); break;
                        case 12: eleventhText = D2.u0_2.d(parcel, header); break;
                        case 13: twelfthText = D2.u0_2.d(parcel, header); break;
                        case 14: thirteenthText = D2.u0_2.d(parcel, header); break;
                        case 15: fourteenthText = D2.u0_2.d(parcel, header); break;
                    }
                }
                D2.u0_2.h(parcel, end);
                // Filled by direct field assignment, unlike case 19, which passes its fourteen
                // strings to a constructor.
                app.parcel.ExtendedTextRecord record = new app.parcel.ExtendedTextRecord();
                record.firstText = firstText;
                record.secondText = secondText;
                record.thirdText = thirdText;
                record.fourthText = fourthText;
                record.fifthText = fifthText;
                record.sixthText = sixthText;
                record.seventhText = seventhText;
                record.eighthText = eighthText;
                record.ninthText = ninthText;
                record.tenthText = tenthText;
                record.eleventhText = eleventhText;
                record.twelfthText = twelfthText;
                record.thirteenthText = thirteenthText;
                record.fourteenthText = fourteenthText;
                return record;
            }
        }
    }

    /**
     * Returns an array whose element type matches the class createFromParcel builds for the same
     * kind, checked case by case from 0 to 26 and in the default. The new array holds only nulls.
     * A negative size throws NegativeArraySizeException, as any Java array creation does.
     */
    @Override
    public final Object[] newArray(int size) {
        // A change to the kind numbering in createFromParcel has to be repeated here. Otherwise
        // arrays would get the wrong element type, and storing created objects in them would throw
        // ArrayStoreException.
        switch (kind) {
            case 0: return new app.parcel.PlaceInfo[size];
            case 1: return new app.parcel.CoordinatePair[size];
            case 2: return new app.parcel.ContactDetails[size];
            case 3: return new app.parcel.LabeledValue[size];
            case 4: return new app.parcel.NamedEntry[size];
            case 5: return new app.parcel.TitledItem[size];
            case 6: return new app.parcel.IndexedLabel[size];
            case 7: return new app.parcel.FlagEntry[size];
            case 8: return new app.parcel.TimedRange[size];
            case 9: return new app.parcel.NamedList[size];
            case 10: return new app.parcel.ExtendedRecord[size];
            case 11: return new app.parcel.RangeInfo[size];
            case 12: return new app.parcel.LinkedRecord[size];
            case 13: return new app.parcel.IndexedNames[size];
            case 14: return new app.parcel.GroupRecord[size];
            case 15: return new app.parcel.ComplexRecord[size];
            case 16: return new app.parcel.MeasureSet[size];
            case 17: return new app.parcel.PairedRecord[size];
            case 18: return new app.parcel.ListRecord[size];
            case 19: return new app.parcel.TextRecord14[size];
            case 20: return new app.parcel.IdentifierRecord[size];
            case 21: return new app.parcel.RangeRecord[size];
            case 22: return new app.parcel.SevenFieldRecord[size];
            case 23: return new app.parcel.IndexedRecord[size];
            case 24: return new app.parcel.SimpleTextRecord[size];
            case 25: return new app.parcel.LabelRecord[size];
            case 26: return new app.parcel.NumberedRecord[size];
            // Matches the default branch of createFromParcel, so an out-of-range kind still
            // produces consistent element and object types.
            default: return new app.parcel.ExtendedTextRecord[size];
        }
    }
}
