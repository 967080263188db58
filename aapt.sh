#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that it copied to target/aar, puts their
# classes in target/classes (test-classes for those of the tests, in target/aar/test), and has Debian's aapt make R (for the app and for each library
# package with resources) and target/resources.apk with the resources and assets.
set -e
cd "$(dirname "$0")/target"
rm -rf aar/x generated-sources/r
mkdir -p aar/x classes test-classes generated-sources/r
packages= res=
for aar in aar/*.aar; do
    d=aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -s "$d/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
    fi
done
for aar in aar/test/*.aar; do
    unzip -qo "$aar" classes.jar -d aar/x/test && unzip -qo aar/x/test/classes.jar -d test-classes
done
# Forms that aapt1 rejects: <id name=""/>, a format on android: attrs in a styleable, forward @id/
find aar/x -path '*/res/*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|"@id/|"@+id/|g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r --extra-packages "${packages#:}" -F resources.apk
