# Unpacks the AARs, makes the R classes and the resource package (for Robolectric) with Debian's aapt.
set -e
S=(-S src/main/res)
for a in target/aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S+=(-S $d/res) && P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
mkdir -p target/r target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -J target/r -F target/app.apk \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.velvidex.base --extra-packages ${P#:}
javac -nowarn -d target/classes $(find target/r -name R.java)
echo "android_resource_apk=$PWD/target/app.apk" > target/classes/com/android/tools/test_config.properties
